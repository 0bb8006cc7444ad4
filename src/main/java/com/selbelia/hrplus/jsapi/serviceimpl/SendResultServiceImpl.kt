/*
 * Serializes the page's whole parameter object to a JSON string and passes it to
 * MPaasService.sendH5Result. It then confirms to the page with ret "true", an empty msg and data
 * "ok".
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.domain.service.MPaasService
import com.selbelia.space.esaywork.module.mpaas.service.IJsService

/**
 * 回传H5结果jsapi
 */
@RouterService(
    interfaces = [IJsService::class],
    key = ["sy_easywork_send_result"],
    singleton = true
)
class SendResultServiceImpl : IJsService {
  override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
    return false
  }

  override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
    // All parameters are forwarded as they are, with no field read or checked here, so the
    // receiver gets exactly what the page sent.
    val value = event.param.toJSONString()
    MPaasService.sendH5Result(value)
    val msg = JSONObject()
    msg.put("ret", true.toString())
    msg.put("msg", "")
    msg.put("data", "ok")
    context.sendBridgeResult(msg)
    return true
  }
}
