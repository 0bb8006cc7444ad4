/*
 * Retries a failed image captcha by asking the login activity to refresh it.
 */
package com.selbelia.hrplus.login.ui

/**
 * 图片验证码重试
 */
@Suppress("FunctionName")
internal class CaptchaErrRetryAction(private val loginActivity: LoginActivity) : () -> Unit {
    override fun invoke() {
        loginActivity.accessRefreshCaptcha()
    }

}
