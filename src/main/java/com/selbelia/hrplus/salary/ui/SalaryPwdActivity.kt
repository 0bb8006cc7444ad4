/*
 * Runs a two-pass password setup on one route. An instance opened without a "password" extra takes
 * the first entry, checks it with VerifyUtil.isValidPassword and, if it passes, opens this same
 * route again carrying it. The instance opened with the extra shows a confirmation title and
 * compares the new entry with the stored one. The password field, filled in initData, is the only
 * state that decides which pass an instance is on.
 */
package com.selbelia.hrplus.salary.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.BarUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.salary.databinding.SalaryActivitySalaryPwdBinding
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.VerifyUtil
import com.selbelia.hrplus.utils.ext.onClick
import com.selbelia.hrplus.utils.ext.setMarginTop

@RouterUri(path = [SalaryPwdActivity.ROUTER_PATH])
class SalaryPwdActivity : BaseActivity<SalaryActivitySalaryPwdBinding>() {

    private var password = ""

    companion object {
        const val ROUTER_PATH = "/home/salary/pwd"
    }

    override fun initData() {
        super.initData()
        // A missing extra or a null intent gives an empty string, which marks the first pass.
        password = intent?.getStringExtra("password").orEmpty()
    }

    override fun updateStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initView() {
        super.initView()
        // Focus and the keyboard request run 200 ms later on the root view's handler, not during
        // initView itself.
        getBinding()?.root?.postDelayed({ focusAndShowKeyboard() }, 200)
        if (!isPasswordEmpty()) {
            getBinding()?.tvTitle?.text = "请二次确认密码"
        }
        getBinding()?.ivBack?.setMarginTop(BarUtils.getStatusBarHeight())
        getBinding()?.ivBack?.onClick { finish() }
        getBinding()?.ivSeePwd?.onClick {
            // The eye icon's selected state is the show-password flag. Each click flips it and
            // passes the new value to the field.
            val isShow = !(getBinding()?.ivSeePwd?.isSelected ?: false)
            getBinding()?.ivSeePwd?.isSelected = isShow
            getBinding()?.pwPwd?.showText(isShow)
        }
        // 添加输入变化监听
        getBinding()?.pwPwd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The checks run for any length of six or more, so a seventh keystroke runs them
                // again. Shorter input does nothing.
                if ((s?.length ?: 0) >= 6) {
                    if (isPasswordEmpty()) {
                        // This local shadows the field, which is empty on this pass.
                        val password = s.toString()
                        // 检查密码安全性
                        if (!VerifyUtil.isValidPassword(password)) {
                            ToastUtil.showToastWithOffset("密码安全性较低，请重新输入")
                        } else {
                            // Opens a fresh instance of this screen with the entry as its
                            // "password" extra, which puts that instance on the confirming pass.
                            RouterUtils.go(SalaryPwdActivity.ROUTER_PATH, bundle = bundleOf(Pair("password", password)))
                        }
                    } else {
                        // An exact string comparison with the first-pass entry. A match only shows
                        // a toast here.
                        if (s.toString() == password) {
                            ToastUtil.showToastWithOffset("密码设置成功")
                        } else {
                            ToastUtil.showToastWithOffset("密码不一致")
                        }
                    }
                }
            }
        })
    }

    /**
     * 验证密码是否为空
     */
    private fun isPasswordEmpty(): Boolean {
        return password.isEmpty()
    }

    /**
     * 自动聚焦并显示键盘
     */
    private fun SalaryPwdActivity.focusAndShowKeyboard() {
        getBinding()?.pwPwd?.apply {
            requestFocus()
            com.blankj.utilcode.util.KeyboardUtils.showSoftInput(this)
        }
    }
}
