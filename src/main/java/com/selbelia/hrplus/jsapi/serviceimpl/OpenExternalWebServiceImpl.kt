/*
 * Opens a URL from the H5 page in an external web view, registered as a JS service under the key
 * "sy_easywork_openExternalWebview". handleEvent reads the "path" parameter and hands it to
 * OpenExternalWebViewFunction. It then replies to the page with ret "true" and data "ok".
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.jsapi.function.OpenExternalWebViewFunction
import com.selbelia.space.esaywork.module.mpaas.service.IJsService

@RouterService(
    interfaces = [IJsService::class],
    key = ["sy_easywork_openExternalWebview"],
    singleton = true
)
class OpenExternalWebServiceImpl : IJsService {
  companion object {
    val PATH = "path"
  }

  override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
    return false
  }

  override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
    // If there is no "path" parameter, the handler returns false and sends no bridge result.
    val path = event.param.getString(PATH) ?: return false
    OpenExternalWebViewFunction().openUrl(path)
    context.sendBridgeResult(JSONObject().apply {
      put("ret", "true")
      put("data", "ok")
    })
    return true
  }
}
