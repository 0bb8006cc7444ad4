/*
 * Starts the scan screen and returns true at once, then replies later from the scan callback.
 * Whatever result the callback delivers is sent with ret "true".
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.jsapi.function.ScanFunction
import com.selbelia.space.esaywork.module.mpaas.service.IJsService

/**
 * 扫码jsapi: opens the scan screen; the decoded text is the reply's data.
 */
@RouterService(interfaces = [IJsService::class], key = ["sy_easywork_scan"], singleton = true)
class JsScanServiceImpl : IJsService {

    override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
        return false
    }

    override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
        // Scanning needs the hosting activity; without one the event is left unhandled.
        val activity = context.activity ?: return false
        ScanFunction().startScan(activity) { result ->
            val msg = JSONObject()
            msg["ret"] = "true"
            msg["data"] = result
            context.sendBridgeResult(msg)
        }
        return true
    }
}
