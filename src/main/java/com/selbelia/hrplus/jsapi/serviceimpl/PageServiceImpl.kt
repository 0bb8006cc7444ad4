/*
 * Handles the "sy_easywork_page" JS call. It opens the page's "url" parameter through
 * RouterUtils.openInContainer, then replies with ret "true", an empty msg and data "ok".
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.space.esaywork.module.mpaas.service.IJsService

/**
 * 页面跳转jsapi
 */
@RouterService(
    interfaces = [IJsService::class],
    key = ["sy_easywork_page"],
    singleton = true
)
class PageServiceImpl : IJsService {
  override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
    return false
  }

  override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
    val url = event.param.getString("url")
    RouterUtils.openInContainer(url)
    val msg = JSONObject()
    // ret is sent as the string "true", not as a boolean, in the same way as the other handlers'
    // replies.
    msg.put("ret", true.toString())
    msg.put("msg", "")
    msg.put("data", "ok")
    context.sendBridgeResult(msg)
    return true
  }
}
