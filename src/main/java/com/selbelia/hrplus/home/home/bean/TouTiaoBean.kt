/*
 * Holds one headline entry whose text content may be absent and defaults to null.
 */
package com.selbelia.hrplus.home.home.bean

data class TouTiaoBean(
    val content: String? = null
)
