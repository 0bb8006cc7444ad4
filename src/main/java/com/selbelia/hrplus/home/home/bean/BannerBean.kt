/*
 * Holds one banner image and link; Gson maps the pictureUrl and targetUrl keys onto the M-suffixed
 * properties.
 */
package com.selbelia.hrplus.home.home.bean

import com.google.gson.annotations.SerializedName

data class BannerBean(
    @SerializedName(value = "pictureUrl")
    val pictureUrlM: String? = null,
    @SerializedName(value="targetUrl")
    val targetUrlM: String? = null
)
