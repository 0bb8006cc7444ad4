/*
 * Runs the salary verification-code screen: a subtitle with the masked mobile number, a code field
 * that gets focus and the soft keyboard, and a resend countdown. The countdown lives in countdown
 * and the base handler: startCountdown resets it and posts MSG_COUNTDOWN at once, and
 * onHandleMessage redraws the text and reposts each second until the value is zero, then shows the
 * resend view instead.
 */
package com.selbelia.hrplus.salary.ui

import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.salary.databinding.SalaryActivityCaptchaBinding
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.color
import com.selbelia.hrplus.utils.ext.invisible
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setMarginTop
import com.selbelia.hrplus.utils.ext.visible
import kotlinx.coroutines.launch

/**
 * 工资验证码界面
 */
@RouterUri(path = ["/home/salary/captcha"])
class CaptchaActivity : BaseActivity<SalaryActivityCaptchaBinding>() {

    // region Member
    private var countdown = 59 // 验证码倒计时
    // endregion

    // region Life Cycle
    override fun updateStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initData() {
        super.initData()
        // If binding or the subtitle view is missing, the coroutine returns through
        // startCountdown, so the countdown starts either way.
        launch {
            // 副标题文本，获取用户手机号
            (binding?.tvSubtitle ?: return@launch startCountdown()).run {
                text = SpannableStringBuilder().apply {
                    append("请输入发送至")
                    val color = ForegroundColorSpan(com.selbelia.hrplus.common.R.color.common_text1.color)
                    // The span starts at the length before the number is appended, so only the
                    // "86" prefix plus the masked number gets the color.
                    val range = length // 着色起始位置
                    append("86" + LoginService.getUserInfo()?.maskMobile)
                    setSpan(color, range, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) // 特殊颜色
                    append("的 6 位验证码")
                }.let { SpannedString(it) }
                // 启动倒计时
                startCountdown()
            }
        }
    }

    override fun initView() {
        super<BaseActivity>.initView()
        // 主动弹出键盘
        handler.postDelayed({
            binding?.pwPwd?.run {
                requestFocus()
                // 自动弹起键盘
                KeyboardUtils.showSoftInput(this)
            }
        }, 200)
        // 补充状态栏高度
        binding?.ivBack?.setMarginTop(BarUtils.getStatusBarHeight())
        binding?.ivBack?.onThrottledClick {
            finish()
        }
    }

    override fun onHandleMessage(msg: Message) {
        super.onHandleMessage(msg)
        when (msg.what) {
            // Trace: the first tick sees 59, shows 59 and leaves 58; the tick that sees 1 leaves
            // 0, and the tick a second later hides the timer, so resend appears about 59 s after
            // start.
            MSG_COUNTDOWN -> {
                // 倒计时结束
                if (countdown == 0) {
                    binding?.tvTime?.apply {
                        visibility = View.INVISIBLE
                    }
                    binding?.tvResend?.visible()
                } else {
                    // 倒计时文本
                    binding?.tvTime?.text = countdown.toString() + " 秒后可重新获取验证码"
                    // 更新下次倒计时
                    handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000)
                    // The decrement comes after reposting, so the text shown is the value before
                    // this step.
                    countdown -= 1
                }
            }
        }
    }
    // endregion


    // region Method
    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        // 需要展示倒计时文本
        countdown = 59
        // Showing the timer and hiding resend returns the views to the counting state on every
        // call; removeMessages below drops any pending tick so two chains never decrement at once.
        binding?.tvTime?.visible()
        binding?.tvResend?.invisible()
        binding?.tvTime?.text = countdown.toString() + " 秒后可重新获取验证码"
        // 停止定时器
        handler.removeMessages(MSG_COUNTDOWN)
        // 启动定时器
        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 0)
    }

    /**
     * MSG_COUNTDOWN is the what value that onHandleMessage matches for countdown ticks.
     */
    companion object {
        /** 倒计时消息标识 */
        const val MSG_COUNTDOWN = 1
    }
    // endregion
}
