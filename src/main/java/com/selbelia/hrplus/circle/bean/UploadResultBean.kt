/*
 * Groups the entries for uploaded images and videos; either list may be null.
 */
package com.selbelia.hrplus.circle.bean

data class UploadResultBean(
    val images: List<UploadImageListBean>? = null,
    val videos: List<UploadVideoBean>? = null
)
