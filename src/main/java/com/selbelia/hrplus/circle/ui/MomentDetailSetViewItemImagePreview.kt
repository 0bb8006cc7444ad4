/*
 * A click handler that takes an index and previews imgs through ImageSelector. It passes the
 * original URLs as the images, the compressed URLs as thumb, and the tapped position unchanged.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.ablum.ImageSelector
import com.selbelia.hrplus.circle.bean.UploadImageListBean

class MomentDetailSetViewItemImagePreview(private val imgs: List<UploadImageListBean?>) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Null entries become empty strings, so both lists stay index-aligned with imgs and
        // position.
        ImageSelector.previewImages(
            imgs.map { it?.original?.url ?: "" },
            position,
            thumb = imgs.map { it?.compress?.url ?: "" },
        )
    }
}
