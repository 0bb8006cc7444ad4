/*
 * Handles the page reload and back events on the page's web view. A reload of a page whose URL
 * does not start with http steps one entry back instead of reloading. A back event counts the
 * trailing history entries whose URL is exactly the bare base64 HTML data prefix, then moves back
 * past them.
 */
package com.selbelia.hrplus.jsapi.sys

import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.H5SysPlugin

/**
 * 页面刷新
 */
@RouterService(interfaces = [H5SysPlugin.EventHandler::class], singleton = true)
@H5SysPlugin.Event(key = ["h5PageReload", "h5PageBack"])
class PageReloadHandleService : H5SysPlugin.EventHandler {
    override fun handle(event: H5Event?, context: H5BridgeContext?) {
        if (event?.action == "h5PageReload") {
            if (!event.h5page.url.startsWith("http")) {
                event.h5page.webView.goBackOrForward(-1)
            } else
                event.h5page.webView.reload()
        } else if (event?.action == "h5PageBack") {
            try {
                val backForwardList =
                    event?.h5page?.webView?.copyBackForwardList()?: return
                var back = 0
                // Walks the list from the last index down to 0 and stops at the first other URL.
                // For example, with history [A, B, data, data], indices 3 and 2 each decrement
                // back, index 1 breaks, and back ends at -2.
                for (i in backForwardList.size - 1 downTo -1 + 1) {
                    if ("data:text/html;charset=utf-8;base64," == backForwardList.getItemAtIndex(i).url
                    ) {
                        back--
                    } else {
                        break
                    }
                }
                // A last entry that is not such a data URL leaves back at 0, so no navigation
                // happens.
                if(back == 0) return

                event?.h5page?.webView?.goBackOrForward(back)
            } catch (e: Exception) {

            }
        }
    }
}
