/*
 * Declares the log tag constant shared by the MainModel network code.
 */
@file:JvmName("MainModelKt")

package com.selbelia.cloudshield.net

const val TAG = "MainModel"
