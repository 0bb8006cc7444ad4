/*
 * Handles the H5 bridge event "event_easywork_code" by fetching an auth code for the page's appId
 * and redirectUri, then sends a JSON result of the form {ret, data[, msg]} back to the page. The
 * request runs in a GlobalScope coroutine, and handleEvent returns at once. Timing starts under
 * "api-auth-code" when the event arrives and is reported with that key once a result is known. A
 * null response sends ret "false" without a report. An exception sends ret "false" with a toast
 * and a report.
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.blankj.utilcode.util.ToastUtils
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.net.NetResultException
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.statistic.bean.PageInfo
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.space.esaywork.module.mpaas.service.IJsService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Registered with the router as one shared instance, so it must not keep per-event state.
 */
@RouterService(interfaces = [IJsService::class], key = ["event_easywork_code"], singleton = true)
class AuthCodeServiceImpl : IJsService {
    /**
     * Returning true marks the event as handled even though the result is delivered later.
     */
    override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
        StatisticUtil.startConsumeTiming("api-auth-code")
        SLog.i("SanyNebuleJsBridgeCenter", "getAuthCode start:")

        GlobalScope.launch {
            kotlin.runCatching {
                val data = LoginService.getAuthCode(
                    event.param.getString("appId"),
                    event.param.getString("redirectUri")
                )
                if (data == null) {
                    SLog.e("SanyNebuleJsBridgeCenter", "getAuthCode:data is null")
                    val result = JSONObject()
                    result["ret"] = "false"
                    result["data"] = null
                    context.sendBridgeResult(result)
                    return@launch
                }
                val params = JSONObject()
                params["ret"] = "true"
                val authCode = data["authCode"].toString()
                params["data"] = authCode
                SLog.i("SanyNebuleJsBridgeCenter", "getAuthCode:success")
                context.sendBridgeResult(params)
                // Reporting is isolated so a statistics error cannot reach onFailure and cause a
                // second bridge result after the success one.
                try {
                    StatisticUtil.reportElapsed("api-auth-code", mapOf("ret" to "1",
                        "data" to authCode,
                        "biz_id" to event.param.getString("appId"),
                        "biz_name" to event.activity.intent.getParcelableExtra<PageInfo>("page_info")?.name.orEmpty()
                        ))
                } catch (e: Exception) {
                }
            }.onFailure {
                // Catches any exception from the block, whether it comes from the network call or
                // from sending the result.
                val data = JSONObject()
                data["ret"] = "false"
                data["msg"] = it.message
                data["data"] = null
                SLog.i("SanyNebuleJsBridgeCenter", "getAuthCode fail:${it.message}")
                // Server-side failures show their own message; any other error shows the generic
                // network string.
                ToastUtils.showShort(if (it is NetResultException) it.message else R.string.net_err1.resToString())
                context.sendBridgeResult(data)
                try {
                    StatisticUtil.reportElapsed("api-auth-code", mapOf("ret" to "0",
                        "data" to "${if(it is NetResultException) it.status else ""}: ${it.message}",
                        "biz_id" to event.param.getString("appId"),
                        "biz_name" to event.activity.intent.getParcelableExtra<PageInfo>("page_info")?.name.orEmpty()
                    ))
                } catch (e: Exception) {
                }
            }
        }
        return true
    }

    /**
     * Never intercepts, so every event for this key goes to handleEvent.
     */
    override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean =
        false
}
