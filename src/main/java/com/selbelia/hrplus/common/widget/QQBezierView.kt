/*
 * Makes a text badge follow the finger and, when the finger lifts, either hide it or snap it back.
 * Every touch event is consumed. The drag is measured in raw screen coordinates from the down
 * point, which downX and downY keep between events. The listener hears onDrag, then onMove for
 * each move, then either onRestore or onDismiss.
 */
package com.selbelia.hrplus.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.hypot

/**
 * 可拖拽消除的未读数角标（QQ 式）：按下开始拖动，松手时拖出超过 [dismissDistance] 则隐藏并回调 onDismiss，
 * 否则回到原位并回调 onRestore。
 */
class QQBezierView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    interface onDragStatusListener {
        fun onDrag()
        fun onMove()
        fun onRestore()
        fun onDismiss()
    }

    private var listener: onDragStatusListener? = null
    private var downX = 0f
    private var downY = 0f
    /**
     * The threshold is four times the current height, with the height floored at 1 so an
     * unmeasured view still needs a drag longer than 4 px. For example, a 20 px badge is dismissed
     * only past 80 px.
     */
    private val dismissDistance get() = 4f * height.coerceAtLeast(1)

    /** 角标底色：圆形纯色背景 */
    fun setColor(color: Int) {
        background = android.graphics.drawable.GradientDrawable().apply {
            shape = android.graphics.drawable.GradientDrawable.OVAL
            setColor(color)
        }
    }

    fun setOnDragListener(listener: onDragStatusListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                // Keeps parents such as a scrolling list from taking over the gesture once the
                // drag has started.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onDrag()
            }
            MotionEvent.ACTION_MOVE -> {
                translationX = event.rawX - downX
                translationY = event.rawY - downY
                listener?.onMove()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only ACTION_UP can dismiss, so a cancelled gesture always restores. The distance
                // is a straight line: a drag of 60 px by 80 px measures 100 px.
                val dismissed = event.actionMasked == MotionEvent.ACTION_UP &&
                    hypot(event.rawX - downX, event.rawY - downY) > dismissDistance
                // Translation is reset in both branches, so a dismissed badge that is shown again
                // reappears at its layout position.
                translationX = 0f
                translationY = 0f
                if (dismissed) {
                    visibility = View.GONE
                    listener?.onDismiss()
                } else {
                    listener?.onRestore()
                }
            }
        }
        return true
    }
}
