/*
 * Handles the sy_easywork_setTitleBarVisibility bridge call from an H5 page. It reads the
 * "visible" param, maps it to one of three visibility modes and applies that mode to the page's
 * title bar views. Every call sends exactly one bridge result with string fields ret and data, and
 * always returns true so the event counts as handled.
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import android.view.View
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.nebula.util.H5Utils
import com.mpaas.nebula.adapter.api.R
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.space.esaywork.module.mpaas.service.IJsService

@RouterService(interfaces = [IJsService::class], key = ["sy_easywork_setTitleBarVisibility"], singleton = true)
class TitleServiceImpl : IJsService {

    override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
        val action = event.action
        var ret = "true"
        var msg = "ok"
        // Only this action changes anything; any other action falls through and still gets ret
        // "true" and data "ok".
        if (action == "sy_easywork_setTitleBarVisibility") {

            // A missing param becomes the empty string, which parses as neither Int nor Boolean,
            // so it ends in the else branch below.
            val visibility: String = H5Utils.getString(event.param, "visible", "")
            // 0 or true shows the title bar, 1 or false hides its layout, 2 hides the whole bar
            val visibilityType = (visibility.toIntOrNull() ?: visibility.toBooleanStrictOrNull()).let { if (it is Int) it else if (it is Boolean) if (it) 0 else 1 else null }
            // The Int parse runs first, so "2" gives 2 and "false" gives 1. Integers outside 0..2,
            // such as "5", also reach else and are reported as a missing param.
            when (visibilityType) {
                0 -> {
                    // Mode 0 resets both the outer content view and the inner layout, because
                    // either may have been hidden by mode 1 or mode 2.
                    event.h5page?.h5TitleBar?.contentView?.visibility = View.VISIBLE
                    event.h5page?.h5TitleBar?.contentView?.findViewById<View>(R.id.h5_title_bar_layout)?.visibility = View.VISIBLE
                }
                1 -> {
                    event.h5page?.h5TitleBar?.contentView?.findViewById<View>(R.id.h5_title_bar_layout)?.visibility = View.GONE
                }
                2 -> {
                    // Only the container is hidden and the inner layout keeps its own visibility,
                    // so mode 0 is needed to undo both.
                    event.h5page?.h5TitleBar?.contentView?.visibility = View.GONE
                }
                else -> {
                    ret = "false"
                    msg = "Miss param visible"
                }
            }


        }

        // A null page, title bar or view skips the change silently, but ret still stays "true".
        val jsonObject = JSONObject()
        jsonObject["ret"] = ret
        jsonObject["data"] = msg
        context.sendBridgeResult(jsonObject)

        return true
    }

    override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
        return false
    }
}
