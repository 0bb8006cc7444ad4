/*
 * Describes one uploaded image by its format, URL, width and height, all optional.
 */
package com.selbelia.hrplus.circle.bean

data class UploadImageBean(
    val format: String? = null,
    val url: String? = null,
    val width: Double? = null,
    val height: Double? = null
)
