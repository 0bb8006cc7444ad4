/*
 * Connects to a WebSocket server through OkHttp and exposes it as an ImProtocol. connect suspends
 * until the socket opens or fails, and stores the socket for later sends. Each incoming text frame
 * is wrapped in a Packet and handed to the listener given to setListener. send writes the packet
 * content and returns false while no socket exists.
 */
package com.selbelia.hrplus.im.core

import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WsImProtocol : ImProtocol {

    private var socket: WebSocket? = null

    private var listener: ((Packet) -> Unit)? = null

    override suspend fun connect(url: String, option: ImClientOption): Boolean {
        // A new OkHttpClient is built on every connect call, and every timeout and the ping
        // interval from option are read as seconds.
        val client = OkHttpClient.Builder()
            .connectTimeout(option.timeout, TimeUnit.SECONDS)
            .readTimeout(option.timeout, TimeUnit.SECONDS)
            .writeTimeout(option.timeout, TimeUnit.SECONDS)
            .pingInterval(option.pingInterval, TimeUnit.SECONDS)
            .build()
        return suspendCancellableCoroutine { cont ->
            client.newWebSocket(
                Request.Builder().get().url(url).build(),
                object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        super.onOpen(webSocket, response)
                        // The check skips the resume when the caller's coroutine has already been
                        // cancelled, so a late open does not resume a finished continuation.
                        if (cont.isActive) {
                            cont.resume(true)
                        }
                    }

                    override fun onFailure(
                        webSocket: WebSocket,
                        t: Throwable,
                        response: Response?
                    ) {
                        super.onFailure(webSocket, t, response)
                        // A failure after the connection was opened must not resume the continuation again
                        if (cont.isActive) {
                            cont.resumeWithException(t)
                        }
                    }

                    override fun onMessage(webSocket: WebSocket, text: String) {
                        super.onMessage(webSocket, text)
                        // Each text frame becomes a new Packet whose body is the raw text; frames
                        // that arrive while no listener is set are dropped.
                        listener?.invoke(Packet.create().apply {
                            body = text
                        })
                    }
                }).also {
                // The socket is stored as soon as newWebSocket returns, before onOpen fires, so
                // send already has a target while the handshake is still running.
                socket = it
            }
        }
    }

    override suspend fun send(data: Packet): Boolean {
        // Returns OkHttp's result for queueing the text, or false when connect has not been called
        // yet.
        return socket?.send(data.content) ?: false
    }

    override fun setListener(listener: (Packet) -> Unit) {
        // Replaces any earlier listener, so only one receives packets.
        this.listener = listener
    }
}
