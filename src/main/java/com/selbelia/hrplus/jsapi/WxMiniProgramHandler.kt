package com.selbelia.hrplus.jsapi

import android.os.Bundle
import com.sankuai.waimai.router.annotation.RouterRegex
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import com.selbelia.hrplus.common.constants.LocalApp
import com.selbelia.hrplus.jsapi.function.MiniProgramStartFun
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.statistic.bean.PageInfo
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R

/**
 * 处理微信小程序跳转
 */
@RouterRegex(priority = 1, regex = "miniprogram://wx/.*")
class WxMiniProgramHandler : UriHandler() {
    override fun shouldHandle(request: UriRequest): Boolean {
        return true
    }

    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        // Without WeChat, one known app falls back to an H5 page and every other request only
        // shows a toast.
        if (!WxHelper.getApi().isWXAppInstalled) {
            // The page info comes from the Bundle the router keeps under its intent-extra field. A
            // missing bundle or key means no fallback.
            val pageInfo = request.getField(
                Bundle::class.java,
                "com.sankuai.waimai.router.activity.intent_extra"
            )?.getParcelable<PageInfo>("page_info")
            // 未安装微信时，该应用改为打开 H5 推荐页
            if (pageInfo != null && pageInfo.id == LocalApp.CLIENTID_JHB) {
                RouterUtils.go("https://portal.example/#/recommend?origin=7")
                return
            }
            ToastUtil.showToastWithOffset(resToString(R.string.please_install_wx))
            return
        }
        val id = request.uri.lastPathSegment ?: return
        // A missing path is passed on as an empty string.
        val path = request.uri.getQueryParameter("path") ?: ""
        MiniProgramStartFun().launchMiniProgram(request.context, id, path, "")
        callback.onComplete(UriResult.CODE_SUCCESS)
    }
}
