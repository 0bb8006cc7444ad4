/*
 * Inflates its layout into itself and handles the back button; setOnTitleBackClick keeps one
 * listener, and a later call replaces the earlier one.
 */
package com.selbelia.base.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.selbelia.base.databinding.CommonTitleLayoutBinding
import com.selbelia.base.impl.CommonTitleBackClick

/**
 * 通用标题栏（common_title_layout）：返回按钮交给 [CommonTitleBackClick]，没有设置时关闭所在的 Activity
 */
class CommonTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the layout's views become children of this FrameLayout.
     */
    private val binding = CommonTitleLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var backClick: CommonTitleBackClick? = null

    init {
        binding.ivCommonBack.setOnClickListener {
            // Finishing needs the view's own context to be an Activity; in any other context, a
            // click with no listener set does nothing.
            backClick?.onBackClick() ?: (context as? Activity)?.finish()
        }
    }

    fun setOnTitleBackClick(backClick: CommonTitleBackClick) {
        this.backClick = backClick
    }

    fun setRightTextGone() {
        binding.tvCommonRightText.visibility = View.GONE
    }
}
