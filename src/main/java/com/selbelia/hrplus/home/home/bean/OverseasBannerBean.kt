/*
 * Holds one overseas carousel item. Unlike BannerBean, no SerializedName mapping is declared.
 */
package com.selbelia.hrplus.home.home.bean

data class OverseasBannerBean(
    val targetUrl: String? = null,
    val pictureUrl: String? = null
)
