package com.selbelia.hrplus.router

import androidx.core.os.bundleOf
import com.sankuai.waimai.router.annotation.RouterRegex
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult

@RouterRegex(
    exported = true,
    priority = 1,
    regex = "isany://fragment/.*",
)
class OutFragmentWebUriHandler : UriHandler() {
    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        val uri = request.uri
        val path = uri.path ?: ""
        // Names come from a set, and getQueryParameter returns only the first value, so a repeated
        // parameter keeps just its first value.
        val query = uri.queryParameterNames.map {
            it to uri.getQueryParameter(it)
        }
        RouterUtils.openInContainer(path, bundleOf(*query.toTypedArray()))
        callback.onComplete(UriResult.CODE_SUCCESS)
    }

    override fun shouldHandle(request: UriRequest): Boolean {
        return true
    }
}
