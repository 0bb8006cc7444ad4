/*
 * Opens web pages and mini programs and clears the web cache through the WebService implementation
 * WMRouter returns for "default". WebAction and WebListener are callback types for title, URL and
 * progress changes, with WebAction exposing back-navigation state; the companion itself does not
 * use them.
 */
package com.selbelia.hrplus.domain.service

import android.os.Bundle
import android.webkit.WebBackForwardList
import com.sankuai.waimai.router.Router

interface WebService {

    interface WebAction {

        fun canGoBack(): Boolean

        fun getBackForwardList(): WebBackForwardList?
    }

    interface WebListener {

        fun onTitleReceived(web: WebAction, title: String?)

        fun onUrlChanged(web: WebAction, url: String?)

        fun onProgressChanged(web: WebAction, progress: Int)
    }

    /**
     * 打开网页
     *
     */
    fun startUrl(url: String, bundle: Bundle?)

    /**
     * 打开小程序
     *
     */
    fun startApp(appId: String, bundle: Bundle? = null)

    /**
     * 清除缓存
     *
     */
    suspend fun clearCache()

    companion object : WebService {

        override fun startUrl(url: String, bundle: Bundle?) {
            // Unlike clearCache, startUrl and startApp call the router result without ?., so a
            // missing implementation throws NullPointerException here instead of being skipped.
            Router.getService<WebService, WebService>(
                WebService::class.java, "default"
            ).startUrl(url, bundle)
        }

        override fun startApp(appId: String, bundle: Bundle?) {
            Router.getService<WebService, WebService>(
                WebService::class.java, "default"
            ).startApp(appId, bundle)
        }


        override suspend fun clearCache() {
            Router.getService<WebService, WebService>(
                WebService::class.java, "default"
            )?.clearCache()
        }

    }

}
