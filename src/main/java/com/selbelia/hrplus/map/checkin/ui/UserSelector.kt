package com.selbelia.hrplus.map.checkin.ui

import com.selbelia.hrplus.map.checkin.vm.CheckInState

internal object UserSelector : Function1<CheckInState, Any?> {
    override fun invoke(p1: CheckInState): Any? {
        // Picks only userInfo out of the whole check-in state.
        return p1.userInfo
    }
}
