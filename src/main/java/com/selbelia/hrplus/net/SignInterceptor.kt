package com.selbelia.hrplus.net

import com.blankj.utilcode.util.EncryptUtils
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * 请求签名：sign = MD5(method + "\n" + path + "\n" + timestamp + "\n" + body)，放在请求头 sign 中
 */
class SignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timestamp = request.header("timestamp") ?: System.currentTimeMillis().toString()
        val body = request.body?.let { body ->
            Buffer().also { body.writeTo(it) }.readUtf8()
        }.orEmpty()
        val content = request.method + "\n" + request.url.encodedPath + "\n" + timestamp + "\n" + body
        val sign = EncryptUtils.encryptMD5ToString(content).lowercase()
        return chain.proceed(
            request.newBuilder()
                .header("timestamp", timestamp)
                .header("sign", sign)
                .build()
        )
    }
}
