/*
 * Handles a failed check-in info load: it shows either an empty state with the message or an error
 * view with retry, then stops location updates.
 */
package com.selbelia.hrplus.map.checkin.ui

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.common.widget.showErr
import com.selbelia.hrplus.common.widget.showNone
import com.selbelia.hrplus.map.checkin.bean.CheckInInfoBean

internal class SignErrorHandler(private val fragment: CheckInFragment) :
    Function1<Async.Fail<CheckInInfoBean>, Unit> {
    override fun invoke(fail: Async.Fail<CheckInInfoBean>) {
        // With no error attached, fail.msg goes into the empty state; otherwise the error view's
        // retry reloads through RetryAction.
        if (fail.error == null) {
            fragment.getBinding()?.msc?.showNone(text = fail.msg)
        } else {
            fragment.getBinding()?.msc?.showErr(callback = RetryAction(fragment))
        }
        // Runs in both branches, so locating stops whenever the load fails.
        fragment.locationClient.stopLocation()
    }
}
