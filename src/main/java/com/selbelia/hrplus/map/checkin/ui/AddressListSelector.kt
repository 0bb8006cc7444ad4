/*
 * Picks addressList out of a CheckInState and returns it untyped as Any?.
 */
package com.selbelia.hrplus.map.checkin.ui

import com.selbelia.hrplus.map.checkin.vm.CheckInState

internal object AddressListSelector : Function1<CheckInState, Any?> {
    override fun invoke(state: CheckInState): Any? {
        return state.addressList
    }
}
