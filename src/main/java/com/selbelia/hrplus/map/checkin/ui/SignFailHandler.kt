/*
 * Toasts the failure message only when no error object is attached; failures that carry an error
 * show nothing here.
 */
package com.selbelia.hrplus.map.checkin.ui

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.utils.ToastUtil

internal object SignFailHandler : Function1<Async.Fail<*>, Unit> {
    override fun invoke(fail: Async.Fail<*>) {
        if (fail.error == null) {
            ToastUtil.showToastWithOffset(fail.msg)
        }
    }
}
