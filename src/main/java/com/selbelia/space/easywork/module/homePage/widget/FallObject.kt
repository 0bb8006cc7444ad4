/*
 * Holds one falling sprite. A Builder-made template is copied by FallingView for each sprite, and
 * each copy carries its own position, speed, size and wind angle, which drawObject advances once
 * per frame.
 */
package com.selbelia.space.easywork.module.homePage.widget

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import kotlin.math.PI
import kotlin.math.sin
import kotlin.random.Random

/**
 * 下落物体（雪花特效）：由 [Builder] 配置图片、速度、大小和风力，[FallingView] 复制出多个实例并逐帧移动、绘制。
 */
class FallObject private constructor(private val builder: Builder, private val parentWidth: Int, private val parentHeight: Int) {

    /**
     * The start x is random across the parent's width. coerceAtLeast(1) keeps nextInt valid for
     * the template, whose parent size is 0, so the template starts at 0.
     */
    private var x = Random.nextInt(parentWidth.coerceAtLeast(1)).toFloat()
    /**
     * The start y lies up to one parent height above the top, so the copies enter the view at
     * staggered times.
     */
    private var y = -Random.nextInt(parentHeight.coerceAtLeast(1)).toFloat()
    /**
     * A random speed is scaled by a factor from 0.5 to just under 1.5, so a speed of 10 becomes 5
     * to 15 pixels per frame.
     */
    private val speed = if (builder.speedRandom) builder.speed * (0.5f + Random.nextFloat()) else builder.speed.toFloat()
    /**
     * A random size keeps between half and just under the whole builder width.
     */
    private val width = if (builder.sizeRandom) (builder.width * (0.5f + Random.nextFloat() / 2)).toInt() else builder.width
    /**
     * Height keeps the builder's aspect ratio in integer arithmetic: with a builder size of 40×60
     * and a width of 30, the height is 30*60/40 = 45.
     */
    private val height = if (builder.sizeRandom) width * builder.height / builder.width.coerceAtLeast(1) else builder.height
    /**
     * The start angle is random in 0 to π, which makes sin(angle) 0 to 1, so drift begins
     * rightward. Without windRandom the angle is 0 and there is no drift until windChange turns
     * the angle.
     */
    private var angle = if (builder.windRandom) Random.nextFloat() * PI.toFloat() else 0f

    /** 新建一个同样配置、随机位置的物体 */
    fun copy(width: Int, height: Int) = FallObject(builder, width, height)

    /** 移动一帧并绘制；落出底部后从顶部重新开始 */
    fun drawObject(canvas: Canvas) {
        // When windChange is set, the angle grows each frame, so sin(angle) swings between
        // positive and negative and the drift sways left and right.
        if (builder.windChange) angle += 0.02f
        x += sin(angle) * builder.wind
        y += speed
        // Leaving through the bottom or more than one width past either side sends the object back
        // just above the top, at a new random x.
        if (y > parentHeight || x < -width || x > parentWidth + width) {
            x = Random.nextInt(parentWidth.coerceAtLeast(1)).toFloat()
            y = -height.toFloat()
        }
        // With no drawable, the object still moves but nothing is drawn.
        val drawable = builder.drawable ?: return
        // Every copy shares the builder's single Drawable, so bounds are set right before each
        // draw.
        drawable.setBounds(x.toInt(), y.toInt(), x.toInt() + width, y.toInt() + height)
        drawable.draw(canvas)
    }

    class Builder(internal val drawable: Drawable?) {
        internal var speed = 10
        internal var speedRandom = false
        /**
         * The default size is the drawable's intrinsic size, at least 1 pixel, or 50 when there is
         * no drawable.
         */
        internal var width = drawable?.intrinsicWidth?.coerceAtLeast(1) ?: 50
        internal var height = drawable?.intrinsicHeight?.coerceAtLeast(1) ?: 50
        internal var sizeRandom = false
        internal var wind = 0
        internal var windRandom = false
        internal var windChange = false

        /** 下落速度（每帧像素），可随机 */
        fun setSpeed(speed: Int, isRandom: Boolean) = apply {
            this.speed = speed
            this.speedRandom = isRandom
        }

        /** 物体大小，可随机缩小 */
        fun setSize(width: Int, height: Int, isRandom: Boolean) = apply {
            this.width = width
            this.height = height
            this.sizeRandom = isRandom
        }

        /** 风力（每帧横向最大偏移），随机初始风向，风向是否随时间变化 */
        fun setWind(level: Int, isWindRandom: Boolean, isWindChange: Boolean) = apply {
            this.wind = level
            this.windRandom = isWindRandom
            this.windChange = isWindChange
        }

        /**
         * The template is built with a parent size of 0. It is only meant to be copied with the
         * real view size.
         */
        fun build() = FallObject(this, 0, 0)
    }
}
