/*
 * Converts between dp, sp and pixels using the display metrics of a context, which defaults to the
 * application context from AppManager, and reads the screen size in pixels. The Number extension
 * shorthands build on these converters. The setItemWidth helpers take the screen width minus a dp
 * margin, split it evenly among items, and write the width back through the item's layout params.
 */
@file:JvmName("DensityTools")

package com.selbelia.base.utils

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt

@JvmOverloads
fun <N : Number> dpToPx(dpValue: N, context: Context = AppManager.getContext()): Float {
    val scale: Float = context.resources.displayMetrics.density
    return dpValue.toFloat() * scale
}

@JvmOverloads
fun <N : Number> dpToPxInt(dpValue: N, context: Context = AppManager.getContext()): Int {
    val scale: Float = context.resources.displayMetrics.density
    // Truncates toward zero instead of rounding: 1.5dp at density 3.0 is 4.5, which gives 4.
    return (dpValue.toFloat() * scale).toInt()
}

@JvmOverloads
fun <N : Number> pxToDp(pxValue: N, context: Context = AppManager.getContext()): Float {
    val scale: Float = context.resources.displayMetrics.density
    return pxValue.toFloat() / scale
}

@JvmOverloads
fun <N : Number> pxToDpInt(pxValue: N, context: Context = AppManager.getContext()): Int {
    // Rounds to the nearest value: 100px at density 3.0 is 33.33dp, which gives 33.
    return pxToDp(pxValue, context).roundToInt()
}

fun Number.dpAsPx() = dpToPx(this)

/**
 * Unlike dpToPxInt, this rounds: 1.5 at density 3.0 gives 5 instead of 4.
 */
fun Number.dpAsPxInt() = dpToPx(this).roundToInt()

fun Number.spAsPx() = spToPx(this)

fun Int.getColorRes(): Int = ResourceUtil.getColor(this)

fun Int.getStringRes(): String = ResourceUtil.getString(this)

/**
 * @return the screen size in pixel
 */
@JvmOverloads
fun getScreenWidth(context: Context = AppManager.getContext()): Int {
    val displayMetrics = context.resources.displayMetrics
    return displayMetrics.widthPixels
}

/**
 * @return the screen size in pixel
 */
@JvmOverloads
fun getScreenHeight(context: Context = AppManager.getContext()): Int {
    val displayMetrics = context.resources.displayMetrics
    return displayMetrics.heightPixels
}

@JvmOverloads
fun <N : Number> spToPx(spValue: N, context: Context = AppManager.getContext()): Float {
    // scaledDensity includes the user's font scale, so sp results follow the system text size
    // setting.
    val scale: Float = context.resources.displayMetrics.scaledDensity
    return spValue.toFloat() * scale
}

@JvmOverloads
fun <N : Number> pxToSp(pxValue: N, context: Context = AppManager.getContext()): Float {
    val scale: Float = context.resources.displayMetrics.scaledDensity
    return pxValue.toFloat() / scale
}

/**
 * 抽成一个设置宽度的方法
 * 屏幕宽度减去 90dp 再除以 size 个数
 */
fun setItemWidth(itemView: ConstraintLayout, size: Int) {
    val onlySelfItemViewParam = itemView.layoutParams
    if (onlySelfItemViewParam != null) {
        // Example: a 1080px screen at density 3.0 with size 3 gives (1080 - 270) / 3 = 270px. The
        // division is on Int, so a size of 0 throws ArithmeticException.
        onlySelfItemViewParam.width = (getScreenWidth() - dpToPxInt(90f)) / size
        // Assigning layoutParams again makes the view request a new layout, so the new width takes
        // effect.
        itemView.layoutParams = onlySelfItemViewParam
    }
}

/**
 * 屏幕宽度减去 50dp 和头部宽度，再除以 size 个数
 */
fun setItemWidthWithHead(itemView: ConstraintLayout, headView: View, size: Int) {
    val onlySelfItemViewParam = itemView.layoutParams
    if (onlySelfItemViewParam != null) {
        // headView.width is 0 until the head has been laid out, so calling this earlier subtracts
        // only the 50dp margin.
        onlySelfItemViewParam.width = (getScreenWidth() - dpToPxInt(50f) - headView.width) / size
        itemView.layoutParams = onlySelfItemViewParam
    }
}
