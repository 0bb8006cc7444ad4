package com.selbelia.hrplus.mpaas.scan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selbelia.hrplus.mpaas.R

/**
 * 取景框：框外为半透明遮罩（mpaas_shadowColor），框的四角画角标
 */
class FinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val shadowPaint = Paint()
    private val corners = listOf(
        R.drawable.mpaas_scan_window_corner_left_top,
        R.drawable.mpaas_scan_window_corner_right_top,
        R.drawable.mpaas_scan_window_corner_left_bottom,
        R.drawable.mpaas_scan_window_corner_right_bottom,
    ).map { ContextCompat.getDrawable(context, it) }

    /** 取景框在本视图中的位置：居中、宽为视图宽度的 2/3 的正方形 */
    val scanWindow = Rect()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.mpaas_scan)
        shadowPaint.color = a.getColor(R.styleable.mpaas_scan_mpaas_shadowColor, Color.parseColor("#99000000"))
        a.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val side = w * 2 / 3
        scanWindow.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = scanWindow
        canvas.drawRect(0f, 0f, width.toFloat(), r.top.toFloat(), shadowPaint)
        canvas.drawRect(0f, r.bottom.toFloat(), width.toFloat(), height.toFloat(), shadowPaint)
        canvas.drawRect(0f, r.top.toFloat(), r.left.toFloat(), r.bottom.toFloat(), shadowPaint)
        canvas.drawRect(r.right.toFloat(), r.top.toFloat(), width.toFloat(), r.bottom.toFloat(), shadowPaint)
        corners.forEachIndexed { index, corner ->
            corner ?: return@forEachIndexed
            val x = if (index % 2 == 0) r.left else r.right - corner.intrinsicWidth
            val y = if (index < 2) r.top else r.bottom - corner.intrinsicHeight
            corner.setBounds(x, y, x + corner.intrinsicWidth, y + corner.intrinsicHeight)
            corner.draw(canvas)
        }
    }
}
