/*
 * Routes "web" URIs to WebService. The page address comes from the "url" query parameter, and any
 * intent extras the router attached are passed along as a Bundle. The handler accepts every
 * request it receives and always reports success after handing the request on.
 */
package com.selbelia.hrplus.web

import android.os.Bundle
import com.sankuai.waimai.router.annotation.RouterUri
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import com.selbelia.hrplus.domain.service.WebService

/**
 * Usage: 自定义URI Handler，允许导出
 */
@RouterUri(path = ["web"], exported = true)
class OutWebUriHandler : UriHandler() {
    override fun shouldHandle(request: UriRequest) = true

    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        val bundle = request.getField(Bundle::class.java, "com.sankuai.waimai.router.activity.intent_extra")
        // A missing "url" parameter becomes an empty string rather than null, because startUrl
        // takes a non-null String.
        val url = request.uri.getQueryParameter("url") ?: ""
        WebService.startUrl(url, bundle)
        callback.onComplete(UriResult.CODE_SUCCESS)
    }
}
