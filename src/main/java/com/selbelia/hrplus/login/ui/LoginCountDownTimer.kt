/*
 * Counts down 60 seconds in one-second ticks, showing the seconds left on tvVerifyCode, then
 * enables it and restores the get-verification label.
 */
package com.selbelia.hrplus.login.ui

import android.os.CountDownTimer
import com.selbelia.resource.R

internal class LoginCountDownTimer(private val activity: LoginActivity) :
    CountDownTimer(60000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59500 ms left shows as 59.
        activity.binding?.tvVerifyCode?.text =
            activity.getString(R.string.after_reissue, (millisUntilFinished / 1000).toInt())
    }

    override fun onFinish() {
        activity.binding?.tvVerifyCode?.isEnabled = true
        activity.binding?.tvVerifyCode?.text = activity.getString(R.string.get_verification)
    }
}
