/*
 * Receives the one-key login token and carrier, logs that a token arrived without logging its
 * value, and starts a phone login through the activity's login view model.
 */
package com.selbelia.hrplus.login.ui

import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.login.TokenCallbackAdapter
import com.selbelia.hrplus.login.bean.LoginReq

internal class OnekeyTokenCallback(private val activity: LoginActivity) : TokenCallbackAdapter() {
    override fun onTokenSuccessResult(token: String, carrier: String) {
        SLog.i("OnekeyLoginHelper", "token received")
        // The carrier and token go into a login request flagged phoneLoginFlag.
        activity.accessLoginViewModel()
            .login(LoginReq(carrier = carrier, phoneToken = token, phoneLoginFlag = true))
    }
}
