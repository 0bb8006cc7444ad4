/*
 * Copies the cookies held by NetInterceptor into the WebView CookieManager for pages whose host is
 * webapp.corp.example or a subdomain of it. Any exception is swallowed, including the one from a
 * null or malformed page URL.
 */
package com.selbelia.hrplus.jsapi.sys

import android.webkit.CookieManager
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.selbelia.hrplus.net.NetInterceptor
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.H5SysPlugin
import java.net.URL

class H5AppCookieService : H5SysPlugin.EventHandler {
    override fun handle(event: H5Event?, context: H5BridgeContext?) {
        try {
            val pageUrl = event?.h5page?.url
            val url = URL(pageUrl)
            val host = url.host
            // The leading dot in the suffix matches a.webapp.corp.example but not
            // otherwebapp.corp.example.
            if (host.equals("webapp.corp.example", ignoreCase = true) ||
                host.endsWith(".webapp.corp.example", ignoreCase = true)
            ) {
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                for ((key, value) in NetInterceptor.getCookies()) {
                    // Each cookie is set for the exact host as a bare name=value pair, with no
                    // path or expiry.
                    cookieManager.setCookie(url.host, "$key=$value")
                }
                // Writes the cookies to persistent storage now rather than waiting for the next
                // automatic sync.
                cookieManager.flush()
            }
        }catch (e:Exception){

        }
    }
}
