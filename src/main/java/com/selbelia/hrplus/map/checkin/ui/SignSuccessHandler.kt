/*
 * After a successful sign-in, resets the view model's sign state, vibrates for 200 ms and toasts
 * the localized success string; the result value itself is ignored.
 */
package com.selbelia.hrplus.map.checkin.ui

import com.blankj.utilcode.util.VibrateUtils
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R

internal class SignSuccessHandler(private val fragment: CheckInFragment) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        fragment.viewModel.resetSignState()
        VibrateUtils.vibrate(200)
        ToastUtil.showToastWithOffset(resToString(R.string.sign_in_success))
    }
}
