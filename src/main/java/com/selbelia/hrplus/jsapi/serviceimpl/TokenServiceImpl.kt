/*
 * Answers two bridge actions. sy_easywork_invalid_token forwards the page's message onto the app's
 * "bad_token" LiveDataBus channel, and event_easywork_token returns the current token and device
 * id. The reply always has ret "true" and is sent before returning true. For any other action it
 * carries no data field.
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.nebula.util.H5Utils
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.MPaasService
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.space.esaywork.module.mpaas.service.IJsService

@RouterService(interfaces = [IJsService::class], key = ["sy_easywork_invalid_token", "event_easywork_token"], singleton = true)
class TokenServiceImpl : IJsService {

    override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
        val jsonObject = JSONObject()
        jsonObject["ret"] = "true"
        val action = event.action
        if (action == "sy_easywork_invalid_token") {
            val message = H5Utils.getString(event.param, "message")
            // Observers of the "bad_token" channel receive the message later; this method does not
            // wait for them before replying.
            LiveDataBus.get().with("bad_token",String::class.java).postValue(message)
            jsonObject["data"] = "ok"
        } else if (action == "event_easywork_token") {
            // The token and device id are nested in a data object, not placed beside ret.
            val data = JSONObject()
            data["token"] = LoginService.getTokenSync()
            data["dvid"] = MPaasService.getDeviceId()
            jsonObject["data"] = data
        }
        context.sendBridgeResult(jsonObject)
        return true
    }

    override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
        return false
    }
}
