/*
 * Handles the JS bridge call registered under the key sy_easywork_miniprogram. It reads user_name,
 * path and extra from the event parameters, and it starts the mini program through
 * MiniProgramStartFun when the bridge context has an activity. It then answers the page with ret
 * "true" and data "ok", whether or not a launch was attempted.
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.nebula.util.H5Utils
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.jsapi.function.MiniProgramStartFun
import com.selbelia.space.esaywork.module.mpaas.service.IJsService

/**
 * json 示例: {"user_name":"<mini_program_user_name>","path":"pages/guide/index/index?token=<token>","extra":""}
 */
@RouterService(interfaces = [IJsService::class], singleton = true, key = ["sy_easywork_miniprogram"])
class WxMiniServiceImpl : IJsService {
    companion object {
        val USERNAME: String = "user_name"
        val PATH: String = "path"
        val EXTRA: String = "extra"
    }

    override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
        return false
    }

    override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
        val userName = H5Utils.getString(event.param, USERNAME, "YOUR_MINI_PROGRAM_USER_NAME")
        // Unlike the other two keys, path has no default, so a missing key gives the null that
        // fastjson's getString returns for absent keys.
        val path = event.param.getString(PATH)
        val extra = H5Utils.getString(event.param, EXTRA, "")

        // With no activity nothing is launched, but the success result below is still sent.
        context.activity?.let {
            MiniProgramStartFun().launchMiniProgram(
                it,
                userName, path, extra
            )
        }
        val jsonObject = JSONObject()
        jsonObject["ret"] = "true"
        jsonObject["data"] = "ok"
        context.sendBridgeResult(jsonObject)
        return true
    }
}
