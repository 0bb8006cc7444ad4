/*
 * Implements WxService under the default router key by passing the context, user name, path and
 * optional extra unchanged to a new MiniProgramStartFun, the same launcher the JS bridge call
 * uses.
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import android.content.Context
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.domain.service.WxService
import com.selbelia.hrplus.jsapi.function.MiniProgramStartFun

/**
 * 提供启动小程序的功能的实现
 */
@RouterService(interfaces = [WxService::class], singleton = true, key = ["default"])
class WxServiceImpl : WxService {

    override fun startWxMiniProgram(context: Context, userName: String, path: String, extra: String?) {
        val startFun = MiniProgramStartFun()
        startFun.launchMiniProgram(context, userName, path, extra)
    }

}
