/*
 * Touch handler that ignores every event and returns false, never consuming it.
 */
package com.selbelia.hrplus.map.checkin.ui

import android.view.MotionEvent

internal object NoOpTouchListener : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        return false
    }
}
