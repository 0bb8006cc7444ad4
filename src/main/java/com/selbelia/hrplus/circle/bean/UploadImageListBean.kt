/*
 * Pairs the original and compressed versions of an image with a mutable progress value and update
 * time, the only two fields carrying Gson's Expose annotation.
 */
package com.selbelia.hrplus.circle.bean

import com.google.gson.annotations.Expose

data class UploadImageListBean(
    val original: UploadImageBean? = null,
    val compress: UploadImageBean? = null,
    @Expose
    var process: Float = 0f,
    @Expose
    var updateTime: Long = 0
)
