/*
 * Frame layout that lets a caller add its own decision to touch interception and handling. Each
 * override calls the FrameLayout version first, then ORs in the registered lambda's result. A
 * callback can therefore force interception or consumption, but it cannot cancel what the
 * superclass decided.
 */
package com.selbelia.hrplus.map.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both callbacks stay null until registered, and a null callback counts as false.
     */
    private var onIntercept: ((MotionEvent) -> Boolean)? = null
    private var onTouch: ((MotionEvent) -> Boolean)? = null

    fun onIntercept(l: (MotionEvent) -> Boolean) {
        onIntercept = l
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onInterceptTouchEvent(ev)
        val intercepted = super.onInterceptTouchEvent(ev)
        // The superclass runs before the callback, so its side effects happen even when the
        // callback returns true.
        return (onIntercept?.invoke(ev) ?: false) || intercepted
    }

    fun onTouch(l: (MotionEvent) -> Boolean) {
        onTouch = l
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // A null event skips the callback and returns the superclass result.
        if (ev == null) return super.onTouchEvent(ev)
        val touched = super.onTouchEvent(ev)
        return (onTouch?.invoke(ev) ?: false) || touched
    }
}
