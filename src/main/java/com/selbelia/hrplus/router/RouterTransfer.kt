/*
 * Implemented by both handlers that forward a request to a rebuilt link.
 */
package com.selbelia.hrplus.router

import com.sankuai.waimai.router.core.UriRequest

/**
 * Builds the URL that a matched router request is forwarded to.
 */
interface RouterTransfer {
    fun buildTargetUrl(request: UriRequest): String
}
