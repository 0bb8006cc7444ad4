/*
 * A draggable FrameLayout. The intercept step decides whether a gesture is a drag, onTouchEvent
 * moves the view by translation, and on release it either clicks or slides horizontally to the
 * nearer side of its parent.
 */
package com.selbelia.space.easywork.module.homePage.widget.floatingview

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * The frame of a floating view: it can be dragged, and when let go it sticks to the nearer side of
 * its parent, [marginEdge] pixels from that edge.
 */
class DkFloatingView(context: Context) : FrameLayout(context) {
    private var marginEdge = 0
    /**
     * Movement within the system touch slop still counts as a tap on a child.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun setMarginEdge(margin: Int) {
        marginEdge = margin
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            // Once a move passes the slop, dragging stays true for the rest of the gesture.
            MotionEvent.ACTION_MOVE -> dragging = dragging ||
                Math.abs(ev.rawX - downX) > touchSlop || Math.abs(ev.rawY - downY) > touchSlop
        }
        // Returning true takes the gesture from the children, so the following MOVE and UP events
        // come to onTouchEvent here.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Translation follows the finger by the raw-coordinate change since the last
                // event, and the reference point is then moved to the current position.
                translationX += event.rawX - downX
                translationY += event.rawY - downY
                downX = event.rawX
                downY = event.rawY
                dragging = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A drag ends in stickToEdge. A plain UP ends in performClick, which runs the
                // listener FloatWindow sets, while a CANCEL does neither.
                if (dragging) stickToEdge() else if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                dragging = false
            }
        }
        return true
    }

    private fun stickToEdge() {
        val parent = parent as? View ?: return
        // The side is chosen by the view's visual centre. With a parent width of 1080, a view
        // width of 200, left 0 and translationX 500, the centre is 600, which is past 540, so the
        // view goes right.
        val toLeft = left + translationX + width / 2f < parent.width / 2f
        // Continuing that example with marginEdge 20, the target x is 1080 - 200 - 20 = 860.
        val x = if (toLeft) marginEdge.toFloat() else (parent.width - width - marginEdge).toFloat()
        // Only X is animated, so the view keeps the height where it was dropped.
        animate().translationX(x - left).start()
    }
}
