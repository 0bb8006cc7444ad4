/*
 * A LinkMovementMethod that acts only on down and up touches over a ClickableSpan. A down touch
 * selects the span and an up touch fires it. A single lazily created instance is shared, and bind
 * installs it with a transparent highlight.
 */
package com.selbelia.hrplus.common.widget

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 让文本中的 ClickableSpan 可点击；点在普通文字上时不消费事件，父布局的点击仍然有效
 */
class MyLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts the touch into text-layout coordinates by removing padding and adding
            // scroll. For example, x 50 with left padding 10 and scrollX 0 gives 40.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            // Returns false while the view has no layout yet.
            val layout = widget.layout ?: return false
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())
            // Finds the spans covering the touched character offset; when spans overlap, only the
            // first is used.
            val links = buffer.getSpans(offset, offset, ClickableSpan::class.java)
            if (links.isEmpty()) {
                Selection.removeSelection(buffer)
                return false
            }
            // Down touches only select the span, so the click fires once, on up.
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget)
            } else {
                Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]))
            }
            return true
        }
        return false
    }

    companion object {
        private val sInstance by lazy { MyLinkMovementMethod() }

        @JvmStatic
        fun getInstance(): MyLinkMovementMethod = sInstance

        /**
         * 给 TextView 设置此 MovementMethod，并去掉点击时的高亮背景
         */
        @JvmStatic
        fun bind(textView: TextView?) {
            textView ?: return
            textView.movementMethod = sInstance
            textView.highlightColor = android.graphics.Color.TRANSPARENT
        }
    }
}
