/*
 * Sets up a password entry screen with an avatar. It sets a colored status bar, rounds the avatar,
 * adds a show/hide toggle to the password field, and focuses the field with the soft keyboard 200
 * ms after view setup.
 */
package com.selbelia.hrplus.salary.ui

import com.google.android.material.shape.ShapeAppearanceModel
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.salary.databinding.SalaryActivitySalaryValidBinding
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.colorOf
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.onClick

@RouterUri(path = ["/home/salary/valid"])
class SalaryValidActivity : BaseActivity<SalaryActivitySalaryValidBinding>() {
    override fun updateStatusBar() {
        StatusBarUtil.applyStatusBar(this, colorOf(R.color.c436EF6))
    }

    override fun initView() {
        super.initView()
        getBinding()?.root?.postDelayed({ focusAndShowKeyboard() }, 200)
        // 设置头像圆角
        getBinding()?.sivHead?.shapeAppearanceModel = ShapeAppearanceModel()
            .withCornerSize(dpToPx(100).toFloat())
        getBinding()?.ivSeePwd?.onClick {
            // The icon's selected state is the visibility flag. Clicking flips it and applies the
            // new value to the field.
            val isShow = !(getBinding()?.ivSeePwd?.isSelected ?: false)
            getBinding()?.ivSeePwd?.isSelected = isShow
            getBinding()?.pwPwd?.showText(isShow)
        }
    }

    /**
     * 自动聚焦并显示键盘
     */
    private fun SalaryValidActivity.focusAndShowKeyboard() {
        getBinding()?.pwPwd?.apply {
            requestFocus()
            // Focus is requested first so that the soft keyboard opens for this field.
            com.blankj.utilcode.util.KeyboardUtils.showSoftInput(this)
        }
    }
}
