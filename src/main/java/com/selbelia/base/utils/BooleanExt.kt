/*
 * Null-safe Boolean? helpers: null counts as false everywhere except orTrue; toInt maps true to 1.
 */
@file:JvmName("BooleanExt")

package com.selbelia.base.utils

fun Boolean?.isTrue(): Boolean {
    return this == true
}

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

fun Boolean?.orTrue(): Boolean {
    return this ?: true
}

fun Boolean?.toInt(): Int {
    return if (this.orFalse())1 else 0
}
