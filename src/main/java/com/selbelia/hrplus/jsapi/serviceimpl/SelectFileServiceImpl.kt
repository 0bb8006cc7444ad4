package com.selbelia.hrplus.jsapi.serviceimpl

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.jsapi.function.SelectFileFunction
import com.selbelia.space.esaywork.module.mpaas.service.IJsService

@RouterService(
    interfaces = [IJsService::class],
    key = ["sy_easywork_selectFiles"],
    singleton = true
)
class SelectFileServiceImpl : IJsService {
  override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
    return false
  }

  override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
    // If no activity is attached to the bridge context, no picker is opened and false is returned.
    val activity = context.activity ?: return false
    SelectFileFunction().selectFileByType(activity, "*/*") {
      val msg = JSONObject()
      msg.put("ret", true.toString())
      msg.put("data", it)
      context.sendBridgeResult(msg)
    }
    return true
  }
}
