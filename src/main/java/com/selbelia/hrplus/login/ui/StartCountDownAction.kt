/*
 * Starts the activity's countdown timer and ignores the value it receives.
 */
package com.selbelia.hrplus.login.ui

internal class StartCountDownAction(private val activity: LoginActivity) : (Any) -> Unit {
    override fun invoke(it: Any) {
        activity.countDownTimer.start()
    }
}
