package com.selbelia.hrplus.router

import com.sankuai.waimai.router.annotation.RouterRegex
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import com.selbelia.hrplus.utils.ext.ifTrueElse

@RouterRegex(
    exported = true,
    regex = "hrplus://.*",
)
class HrPlusWebUriHandler : UriHandler(), RouterTransfer {
    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        val handler = RouterUtils.hostHandlers[request.uri.host]
        if (handler != null){
            handler(request.uri)
            // Success is reported as soon as the host handler returns, because the handler gives
            // back no result to check.
            callback.onComplete(UriResult.CODE_SUCCESS)
        }else{
            RouterUtils.go(
                buildTargetUrl(request),
                callback = {
                    callback.onComplete(it.ifTrueElse(UriResult.CODE_SUCCESS, UriResult.CODE_ERROR) ?: UriResult.CODE_ERROR)
                }
            )
        }
    }

    override fun shouldHandle(request: UriRequest): Boolean {
        return true
    }

    override fun buildTargetUrl(request: UriRequest) = buildString {
        val uri = request.uri
        append("isany://")
        append(uri.host)
        append(uri.path.isNullOrEmpty().ifTrueElse("", uri.path))
        append(uri.query.isNullOrEmpty().ifTrueElse("", "?${uri.query}"))
    }
}
