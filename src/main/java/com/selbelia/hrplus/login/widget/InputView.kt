/*
 * A login-form input field that wraps a text box, two right-side images and a right-side text from
 * an inflated layout. Layout attributes set the hint, mode and right image, and their size, before
 * initViews runs, so the mode is already known when initViews checks for password mode. initViews
 * forwards text changes to the single listener set through onTextChange. In password mode, it
 * makes the right image an eye toggle whose selected state drives showPassword. The mode setter
 * picks the keyboard type and length limit.
 */
package com.selbelia.hrplus.login.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IntDef

import com.blankj.utilcode.util.Utils
import com.google.android.material.imageview.ShapeableImageView
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.common.widget.WidgetUtils
import com.selbelia.hrplus.login.R
import com.selbelia.hrplus.login.databinding.LoginViewInputBinding
import com.selbelia.hrplus.utils.LanguageConfig
import com.selbelia.hrplus.utils.ext.getDrawableRes
import com.selbelia.hrplus.utils.ext.wrapContent
import com.selbelia.hrplus.utils.ext.onTextChange
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setLayoutHeight
import com.selbelia.hrplus.utils.ext.setLayoutWidth

class InputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {


    private val mBinding by lazy { LoginViewInputBinding.inflate(LayoutInflater.from(context), this, true) }


    init {
        // Missing attributes fall back to no hint, account mode, no image and wrap-content width
        // and height.
        WidgetUtils.obtainAttrs(context, attrs, R.styleable.InputView) {
            hintId = getResourceId(R.styleable.InputView_iv_hint, 0)
            mode = getInt(R.styleable.InputView_iv_mode, MODE_ACCOUNT)
            rightDrawable = getDrawable(R.styleable.InputView_iv_right_img)
            mBinding.ivRightImg.setLayoutWidth(
                getDimensionPixelOffset(R.styleable.InputView_iv_right_img_width, wrapContent)
            )
            mBinding.ivRightImg.setLayoutHeight(
                getDimensionPixelOffset(R.styleable.InputView_iv_right_img_height, wrapContent)
            )
        }
        initViews()
    }


    private fun initViews() {
        // In the layout preview, no listeners are attached and no toggle drawable is built.
        if (isInEditMode) return
        mBinding.edContent.onTextChange {
            setAfterTextChanged {
                // Only the most recent callback passed to onTextChange receives the new text.
                textChangeListener?.invoke(it.toString())
            }
        }
        // Clicking the eye flips its selected state, so selected means the password is visible.
        if (mode == MODE_PASSWORD) {
            // The right image toggles password visibility
            getRightImg().onThrottledClick {
                val selected = !getRightImg().isSelected
                getRightImg().isSelected = selected
                showPassword(selected)
            }
            // The selected state shows the open-eye image and the unselected state the closed one,
            // so the first tap reveals the text.
            rightDrawable = DrawableCreator.Builder()
                .setSelectedDrawable(R.mipmap.login_pwd_show.getDrawableRes())
                .setUnSelectedDrawable(R.mipmap.login_pwd_hide.getDrawableRes())
                .build()
        }
    }

    fun getRightImg(): ShapeableImageView = mBinding.ivRightImg

    fun getRightImg1(): ShapeableImageView = mBinding.ivRightImg1


    fun onRightImageClick(callback: () -> Unit) {
        mBinding.ivRightImg.onThrottledClick { callback.invoke() }
    }


    fun onRightImage1Click(callback: () -> Unit) {
        mBinding.ivRightImg1.onThrottledClick { callback.invoke() }
    }


    fun onRightTextClick(callback: () -> Unit) {
        mBinding.tvRightText.onThrottledClick { callback.invoke() }
    }


    fun setText(text: String) {
        mBinding.edContent.setText(text)
    }


    fun getText(): String {
        return mBinding.edContent.text.toString()
    }

    fun addInnerView(view: View) {
        // Views are added to the layout's root view, not directly to this frame.
        mBinding.root.addView(view)
    }

    fun removeInnerView(view: View) {
        mBinding.root.removeView(view)
    }


    private var textChangeListener: ((String) -> Unit)? = null
    /**
     * A later call replaces the earlier callback rather than adding a second one.
     */
    fun onTextChange(callback: (String) -> Unit) {
        textChangeListener = callback
    }


    @IntDef(value = [MODE_ACCOUNT, MODE_PHONE, MODE_PASSWORD, MODE_CAPTCHA_IMG, MODE_CAPTCHA])
    @Retention(AnnotationRetention.SOURCE)
    annotation class ModeLimit


    var hintId: Int = 0
        set(value) {
            field = value
            // A resource id of 0 means no hint, so nothing is bound.
            if (0 != value) LanguageConfig.bindHint(mBinding.edContent) { Utils.getApp().getText(value) }
        }

    var hint: String = ""
        set(value) {
            field = value
            mBinding.edContent.hint = value
        }


    @get:ModeLimit
    var mode: Int = MODE_ACCOUNT
        set(@ModeLimit value) {
            field = value
            // Captcha modes only store the value and keep the current input type and filters.
            when (value) {
                MODE_ACCOUNT -> {
                    mBinding.edContent.inputType = InputType.TYPE_CLASS_TEXT
                    // Clearing the filters removes any length limit set by phone mode.
                    mBinding.edContent.filters = arrayOf()
                }
                MODE_PHONE -> {
                    mBinding.edContent.inputType = InputType.TYPE_CLASS_NUMBER
                    // Phone input is numeric and capped at 11 characters.
                    mBinding.edContent.filters = arrayOf(InputFilter.LengthFilter(11))
                }
                MODE_PASSWORD -> {
                    mBinding.edContent.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    mBinding.edContent.filters = arrayOf()
                }
            }
        }


    /**
     * The filter keeps only the characters whose own single-character string matches the regex.
     * For example, with "[0-9]", input "a1b2" becomes "12".
     */
    class Filter(private val regex: String) : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int,
        ): CharSequence {
            // A null source is replaced by an empty string, so nothing is inserted.
            if (source == null) return ""
            val buffer = StringBuilder()
            source.indices.forEach {
                val char = source[it]
                if (regex.toRegex().matches(char.toString())) buffer.append(char)
            }
            return buffer
        }

    }


    var rightDrawable: Drawable? = null
        set(value) {
            field = value
            // The drawable is shown on the first right image only.
            mBinding.ivRightImg.setImageDrawable(value)
        }

    fun showPassword(show: Boolean) {
        // The selection is saved first because changing the input type can move the cursor; it is
        // restored afterwards.
        val selectionStart = mBinding.edContent.selectionStart
        val selectionEnd = mBinding.edContent.selectionEnd
        if (show) mBinding.edContent.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        else mBinding.edContent.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        mBinding.edContent.setSelection(selectionStart, selectionEnd)
    }


    companion object {
        const val MODE_ACCOUNT = 0
        const val MODE_PHONE = 1
        const val MODE_PASSWORD = 2
        const val MODE_CAPTCHA_IMG = 3
        const val MODE_CAPTCHA = 4
    }
}
