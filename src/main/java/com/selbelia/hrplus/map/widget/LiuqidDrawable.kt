/*
 * Draws an animated background of blurred, overlapping radial gradients clipped to a circle, and
 * animates it as an Android Drawable. start() starts four endlessly reversing animators with
 * staggered delays. Each moves one gradient center along one shared quartic Bezier curve, mirrored
 * toward a different corner, and then calls invalidateSelf. draw() renders a circle into an
 * offscreen layer and composites a freshly built gradient bitmap onto it with SRC_IN, so the
 * gradients show only inside the circle. Alpha and color filter live on one shared paint that
 * draws both the circle and the bitmap.
 */
package com.selbelia.hrplus.map.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.Size

import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getScreenHeight
import com.selbelia.hrplus.utils.ext.getScreenWidth

/**
 * 流体渐变背景动画
 *
 */
class LiuqidDrawable() : Drawable(), Animatable {
    /**
     * Uses the curve point unchanged. The animators are lazy, so size and the points, declared
     * further down, already exist when the first update runs.
     */
    private val topLeftAnimator: Lazy<ValueAnimator> = lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 5000L
            addUpdateListener {
                topLeftPoint.let { point ->
                    pointOnCurve(it.animatedValue as Float).let { pointAt ->
                        point.x = pointAt.x
                        point.y = pointAt.y
                    }
                }
                invalidateSelf()
            }
        }
    }

    /**
     * Mirrors the curve point through the screen center: on a 1080x1920 screen a curve point (100,
     * 200) becomes (980, 1720). It starts 1.5 s after start().
     */
    private val bottomRightAnimator: Lazy<ValueAnimator> = lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            startDelay = 1500L
            duration = 5000L
            addUpdateListener {
                bottomRightPoint.let { point ->
                    pointOnCurve(it.animatedValue as Float).let { pointAt ->
                        point.x = size.width - pointAt.x
                        point.y = size.height - pointAt.y
                    }
                }
                invalidateSelf()
            }
        }
    }

    /**
     * Mirrors only vertically, so (100, 200) becomes (100, 1720) on a 1920-px-high screen. It
     * starts 3.5 s after start().
     */
    private val bottomLeftAnimator: Lazy<ValueAnimator> = lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            startDelay = 3500L
            duration = 5000L
            addUpdateListener {
                bottomLeftPoint.let { point ->
                    pointOnCurve(it.animatedValue as Float).let { pointAt ->
                        point.x = pointAt.x
                        point.y = size.height - pointAt.y
                    }
                }
                invalidateSelf()
            }
        }
    }
    /**
     * Mirrors only horizontally, so (100, 200) becomes (980, 200) on a 1080-px-wide screen. Its 5
     * s delay equals one forward pass of the top-left animator.
     */
    private val topRightAnimator: Lazy<ValueAnimator> = lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            startDelay = 5000L
            duration = 5000L
            addUpdateListener {
                topRightPoint.let { point ->
                    pointOnCurve(it.animatedValue as Float).let { pointAt ->
                        point.x = size.width - pointAt.x
                        point.y = pointAt.y
                    }
                }
                invalidateSelf()
            }
        }
    }


    private val bounds = Rect()
    private val primaryColors = intArrayOf(
        Color.parseColor("#005CFF"),
        Color.parseColor("#8ED4FF"),
    )
    private val secondaryColors = intArrayOf(
        Color.parseColor("#007FFF"),
        Color.parseColor("#86EAFF"),
    )
    /**
     * Fill color under all gradients, 70% of the way from the first primary color to the second,
     * computed once on first use.
     */
    private val bgColor by lazy {
        ArgbEvaluator().evaluate(0.7f, primaryColors[0], primaryColors[1]) as Int
    }

    /**
     * Size takes (width, height): the screen width and the screen height.
     */
    private val size = Size(
        getScreenWidth(),
        getScreenHeight()
    )
    /**
     * Paint for the gradient circles on the offscreen bitmap. The blur mask softens their edges,
     * and drawGlowLayer reassigns its shader and xfermode on each call.
     */
    private val dstPaint: Lazy<Paint> = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            maskFilter = getBlurMaskFilter()
            style = Paint.Style.FILL
        }
    }
    /**
     * Shared paint for the mask circle and the final bitmap. It carries the drawable's alpha and
     * color filter, and draw() switches its xfermode on and off.
     */
    private val layerPaint: Lazy<Paint> = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    /**
     * Blur radius of 500 dp, converted to pixels.
     */
    private val blurMaskFilter: Lazy<BlurMaskFilter> =
        lazy { BlurMaskFilter(dpToPxFloat(500), BlurMaskFilter.Blur.NORMAL) }
    /**
     * Current gradient centers, starting at the four screen corners. The animators overwrite them
     * in place, and drawGlowLayer reads them on every frame.
     */
    private val topLeftPoint: PointF = PointF(0f, 0f)
    private val bottomLeftPoint: PointF = PointF(0f, size.height.toFloat())
    private val topRightPoint: PointF = PointF(size.width.toFloat(), 0f)
    private val bottomRightPoint: PointF = PointF(size.width.toFloat(), size.height.toFloat())
    private val centerPoint: PointF =
        PointF(size.width.toFloat() / 2, size.height.toFloat() / 2)
    /**
     * For example, a 1080-px-wide screen gives a radius of 432 px.
     */
    private val circleRadius: Float = size.width / 2.5f
    /**
     * A quarter of the screen diagonal: 1080x1920 gives a diagonal of about 2203, so a radius of
     * about 551 px.
     */
    private val glowRadius: Float =
        Math.sqrt(Math.pow(size.width.toDouble(), 2.0) + Math.pow(size.height.toDouble(), 2.0))
            .toFloat() / 4.0f

    /**
     * 贝塞尔曲线控制点
     */
    private val controlPoints: List<PointF> = listOf(
        PointF(0f, 0f),
        PointF(dpToPxFloat(90), dpToPxFloat(267)),
        PointF(dpToPxFloat(90), dpToPxFloat(277)),
        PointF(dpToPxFloat(344), dpToPxFloat(76)),
        PointF(size.width.toFloat(), size.height.toFloat())
    )

    override fun draw(canvas: Canvas) {
        // Offscreen layer, so the SRC_IN step below composites only against the circle and not
        // against what the target canvas already holds.
        val layer = canvas.saveLayer(0f, 0f, size.width.toFloat(), size.height.toFloat(), null)
        //缩放
        canvas.scale(getScaleX(), getScaleY())
        //平移
        canvas.translate(
            -centerPoint.x + circleRadius,
            -centerPoint.y + circleRadius
        )
        //中心圆
        drawCenterCircle(canvas)
        // SRC_IN keeps the bitmap only where the circle left pixels. The mode must be reset
        // afterwards, or the next frame's circle would be drawn with SRC_IN into an empty layer
        // and nothing would appear.
        getLayerPaint().xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        //高斯模糊
        drawGlowLayer(canvas)
        //清除混合模式
        getLayerPaint().xfermode = null
        // Composites the clipped result onto the real canvas.
        canvas.restoreToCount(layer)
    }

    override fun getAlpha(): Int = getLayerPaint().alpha

    override fun getColorFilter(): ColorFilter? = getLayerPaint().colorFilter

    override fun setAlpha(alpha: Int) {
        getLayerPaint().alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        getLayerPaint().colorFilter = colorFilter
    }

    /**
     * Derived only from the shared paint's alpha: 0 gives TRANSPARENT, 255 gives OPAQUE, and any
     * value between gives TRANSLUCENT.
     */
    override fun getOpacity(): Int = when (getLayerPaint().alpha) {
        0 -> PixelFormat.TRANSPARENT
        0xFF -> PixelFormat.OPAQUE
        else -> PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int = size.width
    override fun getIntrinsicHeight(): Int = size.width

    /**
     * Checks only the top-left animator, which has no start delay. Reading it creates that
     * animator if start() was never called.
     */
    override fun isRunning(): Boolean = topLeftAnimator.value.isRunning

    /**贝塞尔差值的X*/
    private fun interpolateX(degree: Int, index: Int, fraction: Float): Float {
        // De Casteljau recursion: degree d at index i blends the degree d-1 results for points
        // i..i+d-1 and i+1..i+d, and degree 1 is a straight lerp between two control points.
        // Degree 4 from index 0 covers all five points and takes 15 calls per coordinate.
        return if (degree == 1) {
            (1 - fraction) * controlPoints[index].x + fraction * controlPoints[index + 1].x
        } else {
            (1 - fraction) * interpolateX(
                degree - 1,
                index,
                fraction
            ) + fraction * interpolateX(degree - 1, index + 1, fraction)
        }
    }

    /**贝塞尔差值的Y*/
    private fun interpolateY(degree: Int, index: Int, fraction: Float): Float {
        // Same recursion as interpolateX, on the y components.
        return if (degree == 1) {
            (1 - fraction) * controlPoints[index].y + fraction * controlPoints[index + 1].y
        } else {
            (1 - fraction) * interpolateY(
                degree - 1,
                index,
                fraction
            ) + fraction * interpolateY(degree - 1, index + 1, fraction)
        }
    }

    /**缩放*/
    private fun getScaleX() = bounds.width().toFloat() / intrinsicWidth

    /**缩放*/
    private fun getScaleY() = bounds.height().toFloat() / intrinsicHeight

    /**高斯模糊的合成*/
    private fun drawGlowLayer(canvas: Canvas) {
        // A new full-screen ARGB_8888 bitmap is allocated and painted from scratch on every frame,
        // so nothing carries over from the previous frame.
        val glowLayer =
            Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        val glowCanvas = Canvas(glowLayer)
        canvas.save()
        // bgColor first fills every pixel, so the DARKEN blends below always have an opaque
        // destination.
        glowCanvas.drawColor(bgColor)
        topLeftPoint.let {
            val topLeftGradient = RadialGradient(
                it.x,
                it.y,
                size.height / 1.5f,
                primaryColors,
                null,
                Shader.TileMode.CLAMP
            )
            dstPaint.value.shader = topLeftGradient
            // The gradient radius is height / 1.5, for example 1280 px on a 1920-px-high screen.
            // Beyond that radius, CLAMP repeats the edge color out to glowRadius.
            val gradient = RadialGradient(
                bottomRightPoint.x,
                bottomRightPoint.y,
                size.height / 1.5f,
                secondaryColors,
                null,
                Shader.TileMode.CLAMP
            )
            dstPaint.value.shader = gradient
            // The first circle is drawn with the default mode over the bgColor fill.
            glowCanvas.drawCircle(
                bottomRightPoint.x,
                bottomRightPoint.y,
                glowRadius,
                dstPaint.value
            )
            //合成
            dstPaint.value.xfermode =
                PorterDuffXfermode(PorterDuff.Mode.DARKEN)
            // From here on, DARKEN keeps the darker of the existing pixel and the new one in each
            // channel, so overlapping gradients merge instead of covering each other.
            glowCanvas.drawCircle(
                it.x,
                it.y,
                glowRadius,
                dstPaint.value
            )
        }


        bottomLeftPoint.let {
            val bottomLeftGradient = RadialGradient(
                it.x,
                it.y,
                size.height / 1.5f,
                primaryColors,
                null,
                Shader.TileMode.CLAMP
            )
            dstPaint.value.shader = bottomLeftGradient
            // Still drawn with DARKEN, which stays set until the reset after the last circle.
            glowCanvas.drawCircle(
                it.x,
                it.y,
                glowRadius,
                dstPaint.value
            )
        }


        topRightPoint.let {
            val bottomRightGradient = RadialGradient(
                it.x,
                it.y,
                size.height / 1.5f,
                secondaryColors,
                null,
                Shader.TileMode.CLAMP
            )
            dstPaint.value.shader = bottomRightGradient
            glowCanvas.drawCircle(
                it.x,
                it.y,
                glowRadius,
                dstPaint.value
            )
        }
        // Reset so that the next frame's first circle draws with the default mode again.
        dstPaint.value.xfermode = null
        canvas.restore()
        // Drawn at the translated, scaled origin with layerPaint, whose SRC_IN mode clips the
        // bitmap to the circle.
        canvas.drawBitmap(glowLayer, 0f, 0f, getLayerPaint())
    }

    /**
     * After the translate in draw(), this circle's center lands at (circleRadius, circleRadius),
     * so it fills the square from 0 to 2 * circleRadius.
     */
    private fun drawCenterCircle(canvas: Canvas) {
        canvas.drawCircle(
            centerPoint.x,
            centerPoint.y,
            circleRadius,
            getLayerPaint()
        )
    }

    /**四阶贝塞尔曲线*/
    private fun pointOnCurve(t: Float): PointF {
        // Wraps values above 1 back into range, so 1.25 becomes 0.25. t = 0 gives (0, 0) and t = 1
        // gives (width, height).
        val fraction = if (t > 1f) t - 1f else t
        val x = interpolateX(4, 0, fraction)
        val y = interpolateY(4, 0, fraction)
        return PointF(x, y)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Stored for getScaleX and getScaleY. Until the first bounds change the rect is empty,
        // both scales are 0 and nothing shows; for example, bounds 540 px wide on a 1080-px-wide
        // screen give scale 0.5.
        this.bounds.set(bounds)
    }

    /**
     * Each animator waits out its own delay, then runs back and forth forever.
     */
    override fun start() {
        getTopLeftAnimator().start()
        getBottomRightAnimator().start()
        getBottomLeftAnimator().start()
        getTopRightAnimator().start()
    }

    /**
     * cancel() leaves the points at their last positions. A later start() runs again from value 0
     * after the delays.
     */
    override fun stop() {
        getTopLeftAnimator().cancel()
        getBottomRightAnimator().cancel()
        getBottomLeftAnimator().cancel()
        getTopRightAnimator().cancel()
    }

    /**
     * Accessors that create the lazy values on first call.
     */
    private fun getBlurMaskFilter() = blurMaskFilter.value
    private fun getLayerPaint() = layerPaint.value
    private fun getTopLeftAnimator() = topLeftAnimator.value
    private fun getBottomRightAnimator() = bottomRightAnimator.value
    private fun getBottomLeftAnimator() = bottomLeftAnimator.value
    private fun getTopRightAnimator() = topRightAnimator.value
}
