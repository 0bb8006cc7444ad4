/*
 * Keeps the title bar in step with the page across three web events. On a received title it sets
 * both the title and the close button. On resource loads and progress updates it refreshes only
 * the close button. After each update it forwards the event to the hosting activity if that
 * activity implements WebService.WebListener, passing a WebAction that reads the web view's
 * history and back state on demand. H5TitleBar instances are updated through their own methods and
 * other title views through the generic H5TitleView API. Exceptions thrown by the listener are
 * swallowed, so the title bar update has already taken effect.
 */
package com.selbelia.hrplus.jsapi.sys

import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.nebula.view.H5TitleView
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.domain.service.WebService
import com.selbelia.hrplus.mpaas.MpaasUtil
import com.selbelia.hrplus.statistic.bean.PageInfo
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.H5SysPlugin
import com.selbelia.space.esaywork.module.mpaas.widget.H5TitleBar
import android.webkit.WebBackForwardList

/**
 * 页面Title修改
 */
@RouterService(interfaces = [H5SysPlugin.EventHandler::class], singleton = true)
@H5SysPlugin.Event(
    key = [
        "h5PageReceivedTitle",
        "h5PageLoadResource",
        "h5PageProgress"
    ]
)
class TitleHandleService : H5SysPlugin.EventHandler {

    private fun setClose(canGoBack: Boolean, tb: H5TitleView?) {
        if (tb is H5TitleBar) tb.applyCloseButton(canGoBack) else tb?.showCloseButton(canGoBack)
    }

    /**
     * When the page has back history, its own title is shown. On the first page, a PageInfo name
     * passed in the activity intent under page_info takes priority, and the page title is used
     * when that name is absent. Plain H5TitleView bars always get the page title.
     */
    private fun setTitle(event: H5Event, canGoBack: Boolean, tb: H5TitleView?) {
        if (tb is H5TitleBar){
            val title =
                if (canGoBack)
                    event.h5page?.title
                else {
                    val info = event.activity.intent?.getParcelableExtra<PageInfo>("page_info")
                    info?.name?: event.h5page?.title
                }
            tb.resetTitle(title)
        }else
            tb?.title = event.h5page?.title
    }

    override fun handle(event: H5Event?, context: H5BridgeContext?) {

        // A new WebAction is created per event and captures that event. Its methods query the web
        // view only when the listener calls them, and canGoBack gives false once the page or web
        // view is gone.
        val webAction = object :WebService.WebAction{
            override fun getBackForwardList(): WebBackForwardList? {
             return MpaasUtil.mapBackForwardList(event?.h5page?.webView?.copyBackForwardList())
             }

            override fun canGoBack(): Boolean {
                return event?.h5page?.webView?.canGoBack() == true
            }
        }

        when (event?.action) {
            "h5PageReceivedTitle" -> {
                val canGoBack = event.h5page.webView.canGoBack()
                val h5TitleBar = event.h5page?.h5TitleBar
                setTitle(event, canGoBack, h5TitleBar)
                setClose(canGoBack, h5TitleBar)
                try {
                    (event.activity as? WebService.WebListener)?.onTitleReceived(
                        webAction,
                        event.h5page.url
                    )
                } catch (e: Exception) {
                }
            }
            "h5PageLoadResource" -> {
                val canGoBack = event.h5page.webView.canGoBack()
                setClose(canGoBack, event.h5page?.h5TitleBar)
                try {
                    (event.activity as? WebService.WebListener)?.onUrlChanged(
                        webAction,
                        event.h5page.url
                    )
                } catch (e: Exception) {
                }
            }
            "h5PageProgress" -> {

                val canGoBack = event.h5page.webView.canGoBack()
                setClose(canGoBack, event.h5page?.h5TitleBar)

                try {
                    (event.activity as? WebService.WebListener)?.onProgressChanged(
                        webAction,
                        event.h5page.webView.progress
                    )
                } catch (e: Exception) {
                }
            }
        }
    }
}
