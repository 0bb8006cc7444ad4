/*
 * Provides WebService as the router's single "default" instance. Opening apps or URLs is passed to
 * the Nebula launcher, and clearCache wipes web state. Clearing runs in this order: the H5 HTTP
 * cache, the WebView cache folder and databases, then cookies and web storage for both the system
 * WebView and the UC WebView.
 */
package com.selbelia.hrplus.web.impl

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebStorage
import com.alipay.mobile.nebula.provider.H5HttpCacheProvider
import com.alipay.mobile.nebula.util.H5Utils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.domain.service.WebService
import com.selbelia.hrplus.net.NetInterceptor
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.SanyNebuleLauncher

@RouterService(interfaces = [WebService::class], key = ["default"], singleton = true)
class WebServiceImpl : WebService {

    /**
     * All steps share one try block, so an exception at any step stops the remaining steps and
     * does not reach the caller.
     */
    override suspend fun clearCache() {
        try {
            // The provider is looked up by class name and cast. If no provider is found, the cast
            // throws and clearing ends before any files are deleted.
            val h5HttpCacheProvider = H5Utils.getProvider(H5HttpCacheProvider::class.java.name) as H5HttpCacheProvider
            h5HttpCacheProvider.cleanHttpCache()

            val yourFileDir = Utils.getApp().cacheDir.absolutePath
            FileUtils.delete("$yourFileDir/WebView")
            Utils.getApp().deleteDatabase("webview.db")
            Utils.getApp().deleteDatabase("webviewCache.db")

            // Session cookies are removed first, then all cookies. The null callbacks mean the
            // code does not wait for either removal to finish.
            CookieManager.getInstance().let { cookieManager ->
                cookieManager.removeSessionCookies(null)
                cookieManager.removeAllCookies(null)
            }
            // The UC engine keeps its own cookie store, so it gets the same two calls separately.
            com.uc.webview.export.CookieManager.getInstance().let { cookieManager ->
                cookieManager.removeSessionCookies(null)
                cookieManager.removeAllCookies(null)
            }

            WebStorage.getInstance().deleteAllData()

            com.uc.webview.export.WebStorage.getInstance().deleteAllData()
        } catch (e: Exception) {
        }
    }

    override fun startApp(appId: String, bundle: Bundle?) {
        SanyNebuleLauncher.getInstance().startApp(appId, bundle)
    }

    override fun startUrl(url: String, bundle: Bundle?) {
        // Cookies are synced on every URL launch, before the launcher opens the page. startApp
        // does not do this.
        NetInterceptor.syncCookies()
        SanyNebuleLauncher.getInstance().startUrl(url, bundle)
    }

}
