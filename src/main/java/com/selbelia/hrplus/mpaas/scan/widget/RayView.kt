package com.selbelia.hrplus.mpaas.scan.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * 扫描线：在取景框内自上而下循环移动
 */
class RayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    fun start(finder: FinderView) {
        stop()
        val window = finder.scanWindow
        visibility = View.VISIBLE
        animator = ValueAnimator.ofInt(window.top, window.bottom - height.coerceAtLeast(0)).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { translationY = (it.animatedValue as Int).toFloat() }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        visibility = View.INVISIBLE
    }
}
