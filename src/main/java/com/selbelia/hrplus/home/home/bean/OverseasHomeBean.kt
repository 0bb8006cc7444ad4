/*
 * Bundles the overseas home apps and carousel items, and either list may be null.
 */
package com.selbelia.hrplus.home.home.bean

data class OverseasHomeBean(
    val apps: List<AppBean>? = null,
    val carousels: List<OverseasBannerBean>? = null
)
