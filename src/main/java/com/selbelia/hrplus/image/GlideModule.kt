/*
 * Marks the app's Glide module, from which Glide generates GlideApp; applyOptions keeps every
 * builder default.
 */
package com.selbelia.hrplus.image

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }
}
