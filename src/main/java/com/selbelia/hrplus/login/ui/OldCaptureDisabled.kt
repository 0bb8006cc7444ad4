/*
 * A supplier that always reports the old capture path as disabled.
 */
package com.selbelia.hrplus.login.ui

/**
 * 固定返回false
 */
internal object OldCaptureDisabled : () -> Boolean {
    override fun invoke() = false
}
