/*
 * Passes each touch event to the optional callback, then returns false so the event stays
 * unconsumed.
 */
package com.selbelia.hrplus.map.checkin.ui

import android.view.MotionEvent

internal class FixScrollTouchHandler(private val onTouch: ((MotionEvent) -> Unit)?) :
    (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        onTouch?.invoke(event)
        return false
    }
}
