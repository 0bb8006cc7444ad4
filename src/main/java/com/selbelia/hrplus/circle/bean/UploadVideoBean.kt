/*
 * Describes one uploaded video by its cover image, URL, duration and size, all nullable.
 */
package com.selbelia.hrplus.circle.bean

data class UploadVideoBean(
    val coverImage: String? = null,
    val url: String? = null,
    val duration: Long? = null,
    val width: Double? = null,
    val height: Double? = null
)
