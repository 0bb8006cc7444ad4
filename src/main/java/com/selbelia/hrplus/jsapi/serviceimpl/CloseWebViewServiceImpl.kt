/*
 * The reply goes out before finish, while the page can still receive it. The activity comes from
 * the bridge context, or else from the event. With neither, returning false leaves the event
 * unhandled.
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.space.esaywork.module.mpaas.service.IJsService

/**
 * 关闭WebView jsapi: replies ok, then closes the activity hosting the page.
 */
@RouterService(interfaces = [IJsService::class], key = ["sy_easywork_closeWebview"], singleton = true)
class CloseWebViewServiceImpl : IJsService {

    override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
        return false
    }

    override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
        val activity = context.activity ?: event.activity ?: return false
        val msg = JSONObject()
        msg["ret"] = "true"
        msg["data"] = "ok"
        context.sendBridgeResult(msg)
        activity.finish()
        return true
    }
}
