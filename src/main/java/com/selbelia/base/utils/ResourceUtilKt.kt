/*
 * Int extensions that resolve a color or drawable resource id through the application context, so
 * only the application theme applies.
 */
@file:JvmName("ResourceUtilKt")

package com.selbelia.base.utils

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

// 颜色资源ID转换为颜色值
fun Int.getColor(): Int {
    return ContextCompat.getColor(AppManager.getContext().applicationContext, this)
}

// 图片资源ID转换为Drawable
fun Int.getDrawable(): Drawable? {
    return ContextCompat.getDrawable(AppManager.getContext().applicationContext, this)
}
