/*
 * A callback that takes an index and previews imgs through ImageSelector. It gives the original
 * URLs as the images, the compressed URLs as thumb, and the index unchanged.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.ablum.ImageSelector
import com.selbelia.hrplus.circle.bean.UploadImageListBean

class MomentDetailSetViewParPostImagePreview(private val imgs: List<UploadImageListBean?>) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Empty-string placeholders keep both URL lists the same length as imgs.
        ImageSelector.previewImages(imgs.map { it?.original?.url ?: "" }, position, thumb = imgs.map { it?.compress?.url ?: "" })
    }
}
