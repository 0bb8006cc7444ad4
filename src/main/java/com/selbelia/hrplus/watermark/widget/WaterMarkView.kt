/*
 * Draws the watermark text as a rotated, repeating grid that covers the whole view. Degree, text
 * size and color come from XML attributes or defaults. The chained setters, called by
 * WaterMarkLifeCycle, may then override size and color before drawing. onDraw shifts and rotates
 * the canvas, then walks columns and rows across a square of side drawDistance so the tilted grid
 * still reaches every corner.
 */
package com.selbelia.hrplus.watermark.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.selbelia.hrplus.common.R
import kotlin.math.sqrt

/**
 * Water mark view
 *
 * @param context
 * @param attrs
 * @param defStyleAttr
 * @constructor Create empty Water mark view
 */
class WaterMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mTextSize = 14f
    private var mTextColor = Color.parseColor("#AA999999")
    private var mDegree = -30f
    private var waterMarkName: String? = ""
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.WaterMarkView, defStyleAttr, 0)
        mDegree = obtainStyledAttributes.getFloat(R.styleable.WaterMarkView_degree, mDegree)
        // getDimension returns pixels for a set attribute, while the 14 default is used as is,
        // also in pixels.
        mTextSize = obtainStyledAttributes.getDimension(R.styleable.WaterMarkView_textSize, mTextSize)
        // The fallback is this argb value rather than the field's initializer, so the initial
        // color given above is always replaced here.
        mTextColor = obtainStyledAttributes.getColor(
            R.styleable.WaterMarkView_textColor,
            Color.argb(0xbf, 200, 215, 200)
        )
        obtainStyledAttributes.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // With no text, only the base View drawing happens.
        if (waterMarkName == null || (waterMarkName?.isEmpty() == true)) {
            super.onDraw(canvas)
            return
        }
        canvas.save()
        mPaint.color = mTextColor
        mPaint.textSize = mTextSize
        // This is 60dp in pixels, used as the gap between columns, the gap between rows and the
        // canvas shift.
        val xOffset =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, this.resources.displayMetrics)
        val textHeightSpace = xOffset
        // Example: a 1080x1920 view gives sqrt(1920*1920*2) ≈ 2715, the diagonal of a square built
        // on the longer side, so the rotated grid still covers the view.
        val drawDistance = if (width > height) {
            sqrt(width * width * 2.0).toInt()
        } else {
            sqrt(height * height * 2.0).toInt()
        }
        val bounds = Rect()
        mPaint.textSize = mTextSize
        mPaint
            .getTextBounds(waterMarkName, 0, waterMarkName?.length ?: 0, bounds)
        val textWidth = bounds.width()
        val textHeight = bounds.height()
        canvas.drawColor(Color.TRANSPARENT)
        mPaint.isDither = true
        mPaint.isFilterBitmap = true
        // This moves the origin left by drawDistance minus the longer side plus xOffset, and up by
        // xOffset, so rotated rows start beyond the top-left corner.
        if (width > height) {
            canvas.translate(
                width.toFloat() - drawDistance.toFloat() - xOffset,
                -xOffset
            )
        } else {
            canvas.translate(
                height.toFloat() - drawDistance.toFloat() - xOffset,
                -xOffset
            )
        }
        canvas.rotate(mDegree)
        // Columns of text; every other entry in a column is shifted by half the text width
        var x = 0
        while (x <= drawDistance) {
            var y = 0
            var j = 0
            while (y <= drawDistance) {
                // Odd rows shift by half the text width, which staggers the pattern.
                if (j % 2 == 0) {
                    canvas
                        .drawText(waterMarkName!!, x.toFloat(), y.toFloat(), mPaint)
                } else {
                    canvas
                        .drawText(waterMarkName!!, (textWidth / 2 + x).toFloat(), y.toFloat(), mPaint)
                }
                // Each row step is the text height plus 60dp, and each column step is the text
                // width plus 60dp; both are truncated to Int.
                y = (y + textHeightSpace + textHeight.toFloat()).toInt()
                j++
            }
            x = (x + textWidth.toFloat() + xOffset).toInt()
        }
        super.onDraw(canvas)
        // Restoring undoes the translate and rotate so later drawing on this canvas is not
        // affected.
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        super.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    fun setWaterMarkName(waterMarkName: String?): WaterMarkView {
        this.waterMarkName = waterMarkName
        return this
    }

    fun setWaterMarkTextSize(textSize: Float?): WaterMarkView {
        if(textSize != null) {
            // The config size is read as dp and converted to pixels, unlike the XML attribute;
            // null keeps the current size.
            mTextSize = SizeUtils.dp2px(textSize).toFloat()
        }
        return this
    }

    fun setWaterMarkTextColor(textColor: Int?): WaterMarkView {
        if (textColor != null) {
            mTextColor = textColor
        }
        return this
    }
}
