/*
 * Adds an ImageView extension that can be called on a null view; it loads url without a circle
 * crop and uses the common default drawable when no placeholder is given.
 */
package com.selbelia.hrplus.image

import android.util.Size
import android.widget.ImageView
import com.selbelia.hrplus.common.R

fun ImageView?.loadImageOrDefault(
    url: String?,
    ctx: Any? = null,
    placeholder: Int? = null,
    radius: Int = 0,
    size: Size? = null,
    blurRadius: Int = -1 // 不进行模糊处理
) {
    ImageManager.loadInto(ctx, url, this, false, placeholder ?: R.drawable.common_default, radius, size, blurRadius)
}
