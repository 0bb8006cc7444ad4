/*
 * A list-row ConstraintLayout that inflates its binding into itself, then applies fixed padding
 * and a selector background. It reads the optional r_icon, r_text and r_right_icon attributes and
 * passes them through the same public setters that callers use, so XML and code follow the same
 * rules.
 */
package com.selbelia.hrplus.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.Utils
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.databinding.CommonViewRowBinding
import com.selbelia.hrplus.utils.LanguageConfig
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.gone
import com.selbelia.hrplus.utils.ext.visible

/*
 * desc   : 一行列表
 */
class Row @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the row's views become direct children of this layout.
     * It is declared above init, so it exists before init calls the setters.
     */
    private val mBinding: CommonViewRowBinding =
        CommonViewRowBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        setPadding(16.dpToPx(), 15.dpToPx(), 16.dpToPx(), 15.dpToPx())
        setBackgroundResource(com.selbelia.resource.R.drawable.selector_mine)

        WidgetUtils.obtainAttrs(context, attrs, R.styleable.Row) {
            setIcon(getDrawable(R.styleable.Row_r_icon))
            // A resource id of 0 means the attribute is absent, so the text is left as the layout
            // has it.
            getResourceId(R.styleable.Row_r_text, 0).takeIf { it != 0 }?.let { setText(it) }
            setRightIcon(getDrawable(R.styleable.Row_r_right_icon))
        }
    }

    fun setIcon(drawable: Drawable?) {
        // A null icon hides the view.
        if (drawable == null) {
            mBinding.icon.gone()
        } else {
            mBinding.icon.visible()
            mBinding.icon.setImageDrawable(drawable)
        }
    }

    fun setRightIcon(drawable: Drawable?) {
        // A null drawable is ignored rather than hiding the view, so whatever the layout already
        // shows stays.
        if (drawable == null) {
            return
        }
        mBinding.rightIcon.setImageDrawable(drawable)
    }

    fun setText(text: String?) {
        mBinding.text.text = text
    }

    /**
     * Takes a string resource id, which the lambda resolves through the application context rather
     * than this view's context.
     */
    fun setText(text: Int) {
        LanguageConfig.bindText(mBinding.text) { Utils.getApp().getText(text) }
    }
}
