/*
 * Joins callers to a protocol through two shared flows. send queues packets on outgoingFlow, a
 * collector started by connect forwards them to the protocol, and the protocol's listener pushes
 * replies into incomingFlow for receive. connect must succeed before send accepts anything.
 */
package com.selbelia.hrplus.im.core

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect

class ImClientImpl : ImClient {
    /**
     * There is no replay, so inbound packets emitted while nobody collects receive() are lost.
     * tryEmit also drops them once the 63-slot buffer is full.
     */
    private val incomingFlow = MutableSharedFlow<Packet>(extraBufferCapacity = 63, onBufferOverflow = BufferOverflow.SUSPEND)
    private val outgoingFlow = MutableSharedFlow<Packet>(extraBufferCapacity = 63, onBufferOverflow = BufferOverflow.SUSPEND)
    private var connected = AtomicBoolean(false)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var sendJob: Job? = null

    override suspend fun connect(url: String, option: ImClientOption): Boolean {
        if (connected.get()) return true
        // 选择协议实现
        val protocol: ImProtocol = if (url.startsWith("ws")) WsImProtocol() else HttpImProtocol()
        val ok = protocol.connect(url, option)
        connected.getAndSet(ok)
        if (connected.get()) {
            // 将入站包写到 incomingFlow
            protocol.setListener { pkt -> incomingFlow.tryEmit(pkt) }
            // 从 outgoingFlow 取包并发送
            sendJob?.cancel()
            // UNDISPATCHED starts collecting at once, so outgoingFlow has a subscriber before
            // connect returns and early sends are not discarded.
            sendJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                outgoingFlow.asSharedFlow().collect { pkt ->
                    if (connected.get()) {
                        // The protocol's boolean result is ignored, so send returning true means
                        // queued, not delivered.
                        protocol.send(pkt)
                    }
                }
            }

        }
        return connected.get()
    }

    override suspend fun send(pkt: Packet): Boolean {
        if (!connected.get()) return false
        outgoingFlow.emit(pkt)
        return true
    }

    override suspend fun receive(): Flow<Packet> {
        return incomingFlow.asSharedFlow()
    }

    override suspend fun disconnect(): Boolean {
        if (!connected.get()) return true
        // The send job keeps running but skips packets. A later connect cancels it and builds a
        // new protocol.
        connected.getAndSet(false)
        return true
    }
}
