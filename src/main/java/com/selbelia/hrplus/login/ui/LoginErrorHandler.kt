/*
 * Routes an Async.Fail value: when isSuccessful() holds, it starts the activity's countdown;
 * otherwise it shows a toast and enables tvVerifyCode.
 */
package com.selbelia.hrplus.login.ui

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.utils.ToastUtil

internal class LoginErrorHandler(private val activity: LoginActivity) : (Async.Fail<Any>) -> Unit {
    override fun invoke(it: Async.Fail<Any>) {
        if (it.isSuccessful()) {
            activity.countDownTimer.start()
        } else {
            // With no error object the message comes from msg; any error shows the generic network
            // toast.
            if (it.error == null) {
                ToastUtil.showToastWithOffset(it.msg)
            } else {
                ToastUtil.showNetworkErrorToast()
            }
            activity.binding?.tvVerifyCode?.isEnabled = true
        }
    }
}
