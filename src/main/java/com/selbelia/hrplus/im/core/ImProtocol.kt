/*
 * Transport contract: connect, send one packet, and register the single inbound-packet listener.
 */
package com.selbelia.hrplus.im.core

interface ImProtocol {
    suspend fun connect(url: String, option: ImClientOption): Boolean
    suspend fun send(data: Packet): Boolean
    fun setListener(l: (Packet) -> Unit)
}
