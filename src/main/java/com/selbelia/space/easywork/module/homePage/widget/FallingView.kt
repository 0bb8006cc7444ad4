/*
 * Animates falling objects in a view. addFallObject makes sized copies of a template, and each
 * onDraw moves and draws them all and then schedules the next redraw 16 ms later.
 */
package com.selbelia.space.easywork.module.homePage.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * 下落特效视图（首页雪花）：[addFallObject] 加入 num 个物体后每 16ms 重绘一帧，[stop] 清空并停止。
 */
class FallingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val objects = mutableListOf<FallObject>()
    /**
     * One Runnable instance is kept so that removeCallbacks can find and cancel it.
     */
    private val frame = Runnable { invalidate() }

    fun addFallObject(fallObject: FallObject, num: Int) {
        // A view that has not been laid out yet has width 0, so filling is posted to run later
        // instead of sizing the copies to 0×0.
        if (width > 0) fill(fallObject, num) else post { fill(fallObject, num) }
    }

    private fun fill(fallObject: FallObject, num: Int) {
        // Copies take the view's size at this moment, so later size changes do not reach objects
        // that already exist.
        repeat(num) { objects.add(fallObject.copy(width, height)) }
        invalidate()
    }

    fun stop() {
        objects.clear()
        removeCallbacks(frame)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An empty list ends the frame loop, because no further frame is posted.
        if (objects.isEmpty()) return
        objects.forEach { it.drawObject(canvas) }
        // Any frame that is already pending is removed first, so extra invalidations do not pile
        // up several frame callbacks.
        removeCallbacks(frame)
        postDelayed(frame, 16)
    }

    override fun onDetachedFromWindow() {
        // A detached view stops its loop, and it starts again only when something invalidates it.
        removeCallbacks(frame)
        super.onDetachedFromWindow()
    }
}
