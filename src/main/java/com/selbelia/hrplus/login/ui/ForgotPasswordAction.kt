/*
 * Opens the forgot-password screen by routing to its path.
 */
package com.selbelia.hrplus.login.ui

import com.selbelia.hrplus.router.RouterUtils

/**
 * 忘记密码
 */
internal object ForgotPasswordAction : () -> Unit {
    override fun invoke() {
        RouterUtils.go("/domain/forgot")
    }
}
