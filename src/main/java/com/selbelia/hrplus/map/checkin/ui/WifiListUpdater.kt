/*
 * Replaces the contents of the fragment's Wi-Fi list with the new list, then refreshes state.
 */
package com.selbelia.hrplus.map.checkin.ui

import com.selbelia.hrplus.map.checkin.bean.SignWifiInfo

internal class WifiListUpdater(private val fragment: CheckInFragment) :
    Function1<List<SignWifiInfo>, Unit> {
    override fun invoke(wifiList: List<SignWifiInfo>) {
        // Clearing first means an empty input leaves the list empty instead of keeping old
        // entries.
        fragment.wifiList.clear()
        fragment.wifiList.addAll(wifiList)
        fragment.refreshState()
    }
}
