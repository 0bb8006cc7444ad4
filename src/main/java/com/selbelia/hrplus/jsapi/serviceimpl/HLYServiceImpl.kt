/*
 * Checks appId at once, then fetches the code in a GlobalScope coroutine and replies from there,
 * so a valid request returns true before the reply. Every outcome sends exactly one reply: the
 * code on success, or a failure built by failReply.
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.space.esaywork.module.mpaas.service.IJsService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ISV (HLY) jsapi: the ISV's page signs its user in with a one-time auth code for its own client,
 * params appId and redirectUri, as event_easywork_code gives; the reply's data is the code.
 */
@RouterService(interfaces = [IJsService::class], key = ["SY_ISV_HLY"], singleton = true)
class HLYServiceImpl : IJsService {

    companion object {
        val TAG = HLYServiceImpl::class.java.simpleName
    }

    override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
        return false
    }

    override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
        val appId = event.param.getString("appId")
        // A missing redirectUri is sent as an empty string, whereas a missing or empty appId fails
        // at once with a reply.
        val redirectUri = event.param.getString("redirectUri").orEmpty()
        if (appId.isNullOrEmpty()) {
            failReply("appId is null", context)
            return true
        }
        GlobalScope.launch {
            kotlin.runCatching {
                LoginService.getAuthCode(appId, redirectUri)
            }.onSuccess { data ->
                val authCode = data?.get("authCode")?.toString()
                if (authCode == null) {
                    SLog.e(TAG, "ISV auth code: data is null")
                    failReply("no auth code", context)
                    return@onSuccess
                }
                val msg = JSONObject()
                msg["ret"] = "true"
                msg["data"] = authCode
                context.sendBridgeResult(msg)
            }.onFailure {
                SLog.e(TAG, "ISV auth code fail: ${it.message}")
                // The exception's message, which may be null, becomes the reply's msg.
                failReply(it.message, context)
            }
        }
        return true
    }

    /**
     * A failure reply carries ret "false", the message, and an explicit null data.
     */
    private fun failReply(msg: String?, context: H5BridgeContext) {
        val json = JSONObject()
        json["ret"] = "false"
        json["msg"] = msg
        json["data"] = null
        context.sendBridgeResult(json)
    }
}
