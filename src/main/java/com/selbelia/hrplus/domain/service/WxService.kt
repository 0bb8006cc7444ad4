package com.selbelia.hrplus.domain.service

import android.content.Context
import com.sankuai.waimai.router.Router

interface WxService {

    /**
     * 启动微信小程序
     *
     *@param context Context
     * @param userName 原始ID
     * @param path 页面路径
     * @param extra extra data
     */
    fun startWxMiniProgram(context: Context, userName: String, path: String, extra: String?)

    companion object : WxService {

        override fun startWxMiniProgram(context: Context, userName: String, path: String, extra: String?) {
            // Dereferenced without "?.", so if the "default" lookup returns null this call throws
            // instead of doing nothing.
            Router.getService<WxService, WxService>(
                WxService::class.java, "default"
            ).startWxMiniProgram(context, userName, path, extra)
        }
    }

}
