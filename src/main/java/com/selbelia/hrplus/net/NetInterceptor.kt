/*
 * Adds the same set of identity, device and locale values to every outgoing request and copies
 * them as cookies into the WebView CookieManager for a fixed list of hosts. Both paths fetch the
 * login token with runBlocking, which blocks the calling thread until the token is returned.
 */
package com.selbelia.hrplus.net

import android.webkit.CookieManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.MPaasService
import com.selbelia.hrplus.utils.LanguageConfig
import com.selbelia.hrplus.utils.ext.orDefaultIfEmpty
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.util.TimeZone

class NetInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        with(requestBuilder) {
            // The token travels in the Cookie header, not in a header of its own.
            addHeader("Cookie", "token=${runBlocking { LoginService.getToken() }}")
            addHeader("appname", "I-PORTAL")
            addHeader("loginType", "2")
            addHeader("ver", AppUtils.getAppVersionName())
            addHeader("dvid", MPaasService.getDeviceId().toString())
            addHeader("source", "Android")
            // 如果请求本身没有携带时间戳, 就添加
            if (request.header("timestamp").isNullOrEmpty()) {
                addHeader("timestamp", System.currentTimeMillis().toString())
            }
            addHeader("brand", DeviceUtils.getManufacturer().toString())
            addHeader("model", DeviceUtils.getModel().toString())
            addHeader("os", DeviceUtils.getSDKVersionName().toString())
            addHeader("Accept-Language", LanguageConfig.getLocale()?.toLanguageTag().orDefaultIfEmpty())
            addHeader("timezone", TimeZone.getDefault().id)
        }
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private val domains = arrayOf(
            "plus-mobile-dev.company.example",
            "plus-mobile-test.company.example",
            "plus-mobile.company.example",
            "company.example",
            "cloudnotemobile-test.company.example",
            "cloudnotemobile.company.example",
            java.net.URI(NetUtils.baseUrl).host,
            "portrait.company.example"
        )

        /**
         * Uses the same 12 keys as the request headers. Here the timestamp is always the current
         * time.
         */
        fun getCookies(): Map<String, String> {
            return mapOf(
                "token" to runBlocking { LoginService.getToken() }.toString(),
                "appname" to "I-PORTAL",
                "loginType" to "2",
                "ver" to AppUtils.getAppVersionName(),
                "dvid" to MPaasService.getDeviceId().toString(),
                "source" to "Android",
                "timestamp" to System.currentTimeMillis().toString(),
                "brand" to DeviceUtils.getManufacturer().toString(),
                "model" to DeviceUtils.getModel().toString(),
                "os" to DeviceUtils.getSDKVersionName().toString(),
            "Accept-Language" to LanguageConfig.getLocale()?.toLanguageTag().orDefaultIfEmpty(),
            "timezone" to TimeZone.getDefault().id
            )
        }

        fun syncCookies() {
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                // Read once, so every host gets the same timestamp and token.
                val cookies = getCookies()
                // Sets 12 cookies on each of the 8 hosts, which is 96 setCookie calls.
                domains.forEach { domain ->
                    cookies.forEach { (key, value) ->
                        setCookie(domain, "$key=$value")
                    }
                }
                // flush writes the cookies to persistent storage, so a WebView opened later can
                // read them.
                flush()
            }
        }
    }
}
