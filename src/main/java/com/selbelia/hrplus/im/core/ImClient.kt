/*
 * Client contract: connect to a URL, queue outbound packets, read inbound packets as a flow, and
 * disconnect.
 */
package com.selbelia.hrplus.im.core

import kotlinx.coroutines.flow.Flow

interface ImClient {
    suspend fun connect(url: String, option: ImClientOption = ImClientOption()): Boolean
    suspend fun send(pkt: Packet): Boolean
    suspend fun receive(): Flow<Packet>
    suspend fun disconnect(): Boolean
}
