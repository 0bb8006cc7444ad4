/*
 * Pairs a local path with an optional upload result and a video flag.
 */
package com.selbelia.hrplus.circle.bean

data class PostSelectBean (
    val path: String,
    var url: UploadImageListBean? = null,
    var isVideo: Boolean = false
)
