/*
 * On each h5PageReceivedTitle event, when AppConfig.verbose is on, runs a script in the page's web
 * view. The script loads the eruda debugging console from its CDN and initializes it once the
 * script has loaded. A missing page or web view skips the injection.
 */
package com.selbelia.hrplus.jsapi.sys

import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.utils.AppConfig
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.H5SysPlugin

@RouterService(interfaces = [H5SysPlugin.EventHandler::class], singleton = true)
@H5SysPlugin.Event(key = ["h5PageReceivedTitle"])
class ErudaService : H5SysPlugin.EventHandler {
    override fun handle(event: H5Event?, context: H5BridgeContext?) {
        // The console is injected only when AppConfig.verbose is set, and on every received
        // title.
        if (AppConfig.verbose) {
            // Setting window.eruda before loading makes repeated title events on the same page
            // return early, so no second script tag is added. Any window.define is cleared while
            // the bundle loads and restored in onload, so the bundle's module check does not see
            // an AMD loader on the page. The empty callback discards the script's result.
            event?.h5page?.webView?.evaluateJavascript("""
                        (function () {
                            if (window.eruda) return;
                            window.eruda = true
                            var define;
                            if (window.define) {
                                define = window.define;
                                window.define = null;
                            }
                            var script = document.createElement('script'); 
                            script.src = '//eruda.liriliri.io/eruda.min.js'; 
                            document.body.appendChild(script); 
                            script.onload = function () { 
                                eruda.init();
                                if (define) {
                                    window.define = define;
                                }
                            }
                        })();
                    """) { }
        }
    }
}
