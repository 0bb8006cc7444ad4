/*
 * Draws one rounded bar whose edges slide between the current title and the next as the pager
 * scrolls. onPositionDataProvide must supply the title geometry first. Each onPageScrolled then
 * works out the rect, may blend the paint colour across the colour list, and invalidates so that
 * onDraw paints the new rect. Until geometry arrives, scrolling changes nothing.
 */
package com.selbelia.hrplus.common.widget

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * 标题下的圆角矩形指示条，随 ViewPager 滑动移动：[mode] 为 [MODE_MATCH_EDGE] 时与标题同宽，
 * [MODE_WRAP_CONTENT] 时与标题文字同宽。圆角半径为条高的一半；子类可改写 [onDraw]（如改用渐变画笔）。
 */
open class RectPagerIndicator(context: Context?) : View(context), IPagerIndicator {

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
    }

    private val evaluator = ArgbEvaluator()
    private var colors: List<Int> = emptyList()
    private var positions: List<PositionData> = emptyList()

    protected val mLineRect = RectF()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    var mode = MODE_MATCH_EDGE

    /** 条底边离本视图底边的距离 */
    var yOffset = 0f

    /**
     * This is 3 dp converted to pixels using the screen density.
     */
    var lineHeight = 3 * resources.displayMetrics.density

    fun getRoundRadius(): Float = lineHeight / 2

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawRoundRect(mLineRect, getRoundRadius(), getRoundRadius(), paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // With no title positions yet, the rect keeps its previous bounds.
        if (positions.isEmpty()) return
        val last = positions.size - 1
        // Both indices are clamped. On the last page, current and next are the same title, so the
        // bar stays still whatever the offset.
        val current = positions[position.coerceIn(0, last)]
        val next = positions[(position + 1).coerceIn(0, last)]
        // Colours cycle by modulo. With two colours, page 2 blends from colors[0] toward colors[1]
        // as the offset goes from 0 to 1.
        if (colors.isNotEmpty()) {
            paint.color = evaluator.evaluate(
                positionOffset, colors[position % colors.size], colors[(position + 1) % colors.size]
            ) as Int
        }
        val wrap = mode == MODE_WRAP_CONTENT
        val currentLeft = if (wrap) current.mContentLeft else current.mLeft
        val currentRight = if (wrap) current.mContentRight else current.mRight
        val nextLeft = if (wrap) next.mContentLeft else next.mLeft
        val nextRight = if (wrap) next.mContentRight else next.mRight
        // This is linear interpolation: a current left of 100, a next left of 300 and an offset of
        // 0.25 give 150.
        mLineRect.left = currentLeft + (nextLeft - currentLeft) * positionOffset
        mLineRect.right = currentRight + (nextRight - currentRight) * positionOffset
        // The bar hangs from the bottom edge. With height 40, lineHeight 6 and yOffset 2, it spans
        // 32 to 38.
        mLineRect.top = height - lineHeight - yOffset
        mLineRect.bottom = height - yOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }
}
