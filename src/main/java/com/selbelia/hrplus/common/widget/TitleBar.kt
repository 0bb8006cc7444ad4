/*
 * A title bar that inflates its binding into itself and sets up the title and the left and right
 * slots from XML attributes or setters. Each side holds an image view and a text view, and setting
 * either one hides the other, so the last non-empty setter wins. With fitSystem on, a top
 * guideline and the wrap_content height both grow by the status bar height.
 */
package com.selbelia.hrplus.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getColorOrThrow
import com.blankj.utilcode.util.BarUtils
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.databinding.CommonViewTitleBarBinding
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible
import com.selbelia.hrplus.utils.ext.tintImage

/**
 * 导航栏
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val mBinding: CommonViewTitleBarBinding = CommonViewTitleBarBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Default false keeps the bar at 44 dp with its content at the top edge.
     */
    private var fitSystem = false

    init {
        // Values go through the setters with text applied before images, so an image attribute
        // wins over text on the same side.
        WidgetUtils.obtainAttrs(context, attrs, R.styleable.TitleBar, block = {
            fitSystem(this.getBoolean(R.styleable.TitleBar_tb_fit_system, false))
            setTitle(this.getString(R.styleable.TitleBar_tb_title))
            setLeftText(this.getString(R.styleable.TitleBar_tb_left_text))
            setRightText(this.getString(R.styleable.TitleBar_tb_right_text))
            setLeftImg(this.getDrawable(R.styleable.TitleBar_tb_left_img))
            setRightImg(this.getDrawable(R.styleable.TitleBar_tb_right_img))
            fun safeValue(block: () -> Unit) {
                // getColorOrThrow throws when the attribute is absent; swallowing that keeps the
                // layout's default colour.
                try {
                    block.invoke()
                } catch (e: Exception) {

                }
            }
            safeValue { setLeftImgTint(this.getColorOrThrow(R.styleable.TitleBar_tb_left_img_tint)) }
            safeValue { setRightImgTint(this.getColorOrThrow(R.styleable.TitleBar_tb_right_img_tint)) }
            safeValue {
                setLeftTextColor(
                    this.getColorOrThrow(R.styleable.TitleBar_tb_left_text_color)
                )
            }
            safeValue {
                setRightTextColor(
                    this.getColorOrThrow(R.styleable.TitleBar_tb_right_text_color)
                )
            }
        })
    }

    private fun getTopSpace() = if (fitSystem) BarUtils.getStatusBarHeight() else 0

    fun fitSystem(b: Boolean) {
        fitSystem = b
        // Moves content below the status bar by the same space that onMeasure adds to the height.
        mBinding.glTop.setGuidelineBegin(getTopSpace())
    }

    /**
     * Hides both views; a later setLeftImg or setLeftText shows one of them again.
     */
    fun hideLeft() {
        mBinding.ivTbLeft.setGone()
        mBinding.tvTbLeft.setGone()
    }

    fun onLeftClick(l: (View) -> Unit) {
        // The same listener goes on both views, so whichever one is visible handles the tap.
        mBinding.ivTbLeft.setOnClickListener { l.invoke(it) }
        mBinding.tvTbLeft.setOnClickListener { l.invoke(it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var modeSpecified = MeasureSpec.getMode(heightMeasureSpec)
        var sizeSpecified = MeasureSpec.getSize(heightMeasureSpec)
        // Only wrap_content (AT_MOST) is replaced: the height becomes exactly 44 dp plus the
        // status bar height when fitSystem is on, else 44 dp. EXACTLY and UNSPECIFIED pass through
        // unchanged.
        if (modeSpecified == MeasureSpec.AT_MOST) {
            sizeSpecified = 44.dpToPx() + getTopSpace()
            modeSpecified = MeasureSpec.EXACTLY
        }
        val toolbarHeightSpec = MeasureSpec.makeMeasureSpec(sizeSpecified, modeSpecified)
        super.onMeasure(widthMeasureSpec, toolbarHeightSpec)
    }

    fun onRightClick(l: (View) -> Unit) {
        mBinding.ivTbRight.setOnClickListener { l.invoke(it) }
        mBinding.tvTbRight.setOnClickListener { l.invoke(it) }
    }

    fun setLeftImg(res: Drawable?) {
        // Null is ignored and leaves the side as it was.
        if (res == null) return
        mBinding.tvTbLeft.setGone()
        mBinding.ivTbLeft.setVisible()
        mBinding.ivTbLeft.setImageDrawable(res)
    }

    fun setLeftImgTint(color: Int) {
        mBinding.ivTbLeft.tintImage(color)
    }

    fun setLeftText(text: String?) {
        // Null or empty text is ignored, leaving the current view shown.
        if (text.isNullOrEmpty()) return
        mBinding.ivTbLeft.setGone()
        mBinding.tvTbLeft.setVisible()
        mBinding.tvTbLeft.text = text
    }

    fun setLeftTextColor(color: Int) {
        mBinding.tvTbLeft.setTextColor(color)
    }

    fun setRightImg(res: Drawable?) {
        if (res == null) return
        mBinding.tvTbRight.setGone()
        mBinding.ivTbRight.setVisible()
        mBinding.ivTbRight.setImageDrawable(res)
    }

    fun setRightImgTint(color: Int) {
        mBinding.ivTbRight.tintImage(color)
    }

    fun setRightText(text: String?) {
        if (text.isNullOrEmpty()) return
        mBinding.ivTbRight.setGone()
        mBinding.tvTbRight.setVisible()
        mBinding.tvTbRight.text = text
    }

    fun setRightTextColor(color: Int) {
        mBinding.tvTbRight.setTextColor(color)
    }

    fun setTitle(text: String?) {
        // Empty titles keep whatever text the layout already has.
        if (text.isNullOrEmpty()) return
        mBinding.tvTbTitle.text = text
    }
}
