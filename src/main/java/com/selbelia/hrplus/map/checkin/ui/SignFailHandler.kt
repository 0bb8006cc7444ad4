package com.selbelia.hrplus.map.checkin.ui

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.utils.ToastUtil

internal object SignFailHandler : Function1<Async.Fail<*>, Unit> {
    override fun invoke(p1: Async.Fail<*>) {
        // Only failures without a cause show their message; the others stay silent.
        if (p1.error == null) {
            ToastUtil.showToastWithOffset(p1.msg)
        }
    }
}
