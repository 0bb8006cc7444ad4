/*
 * Merges connect and disconnect events into one callback, so a null status means disconnected.
 */
package com.selbelia.hrplus.utils.ext

import com.blankj.utilcode.util.NetworkUtils

class NetworkStatusListener(private val block: (newStatus: NetworkUtils.NetworkType?) -> Unit) : NetworkUtils.OnNetworkStatusChangedListener {
    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        block(networkType)
    }

    override fun onDisconnected() {
        block(null)
    }
}
