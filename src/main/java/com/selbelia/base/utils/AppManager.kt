package com.selbelia.base.utils

/**
 * As a top-level const, Java code reads this as AppManagerKt.TAG.
 */
const val TAG = "AppManager"

fun init() {
}
