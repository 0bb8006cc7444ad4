/*
 * Sends each packet as an HTTP POST to one stored URL and treats the response body as the inbound
 * packet. connect only records the URL and takes the shared OkHttpClient. send needs connect to
 * have run first, and replies go to the single listener set by setListener.
 */
package com.selbelia.hrplus.im.core

import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.koin.core.context.GlobalContext

class HttpImProtocol : ImProtocol {
    private lateinit var mClient: OkHttpClient
    private var listener: ((Packet) -> Unit)? = null
    private var url: String = ""
    override suspend fun connect(url: String, option: ImClientOption): Boolean {
        this.url = url
        // The client comes from the global Koin container, so an OkHttpClient definition must be
        // registered before connect runs.
        mClient = GlobalContext.get().get<OkHttpClient>()
        return true
    }

    override suspend fun send(data: Packet): Boolean {
        // Without a prior connect the client is unset, and send returns false instead of throwing.
        if (!::mClient.isInitialized) return false
        return suspendCancellableCoroutine { cont ->
            val request = Request.Builder().url(url).post(data.content.toRequestBody()).build()
            mClient.newCall(request).enqueue(object : Callback {
               override  fun onFailure(call: Call, e: IOException) {
                    // A network error resumes with false, and no packet reaches the listener.
                    cont.resume(false)
                }

                // This runs on an OkHttp callback thread. Any status code counts as success, and a
                // missing body gives a packet with an empty body.
                override fun onResponse(call: Call, response: Response) {
                    val p = Packet.create()
                    p.body = response.body?.string() ?: ""
                    listener?.invoke(p)
                    cont.resume(true)
                }
            })
        }
    }

    override fun setListener(l: (Packet) -> Unit) {
        listener = l
    }
}
