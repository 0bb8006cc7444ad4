/*
 * Routes http and https URIs matched by the router regex to WebService, forwarding any extras
 * Bundle attached to the request, then reports success to the router.
 */
package com.selbelia.hrplus.web

import android.os.Bundle
import com.sankuai.waimai.router.annotation.RouterRegex
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import com.selbelia.hrplus.domain.service.WebService

/**
 * 处理 http(s) 链接，交给 WebService 打开
 */
@RouterRegex(regex = "http(s)?://.*", priority = 1)
class WebUriHandler : UriHandler() {
    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        // Extras the caller attached under the router's intent-extra key are passed on to
        // WebService with the URL.
        val bundle = request.getField(Bundle::class.java, "com.sankuai.waimai.router.activity.intent_extra")
        val url = request.uri.toString()
        WebService.startUrl(url, bundle)
        // Success is reported once startUrl returns, without checking its outcome.
        callback.onComplete(UriResult.CODE_SUCCESS)
    }

    /**
     * Every request the regex matches is accepted.
     */
    override fun shouldHandle(request: UriRequest): Boolean {
        return true
    }
}
