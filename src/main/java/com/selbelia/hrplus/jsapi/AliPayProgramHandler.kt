package com.selbelia.hrplus.jsapi

import com.sankuai.waimai.router.annotation.RouterRegex
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult

/**
 * 处理支付宝小程序跳转
 */
@RouterRegex(priority = 1, regex = "miniprogram://alipay/.*")
class AliPayProgramHandler : UriHandler() {
    override fun shouldHandle(request: UriRequest): Boolean {
        return true
    }
    /**
     * Completes with 200 without opening anything, so the router treats the request as handled.
     */
    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        callback.onComplete(UriResult.CODE_SUCCESS)
    }
}
