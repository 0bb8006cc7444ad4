/*
 * String helpers for spotting Chinese ideographs, defaulting empty strings, turning HTML into
 * Spanned, and parsing colors and integers without throwing.
 */
@file:JvmName("StringTools")

package com.selbelia.base.utils

import android.graphics.Color
import android.text.Html
import android.text.Spanned
import com.selbelia.hrplus.domain.service.SLog

// 检查字符串是否包含中文字符
fun containsChinese(str: String): Boolean {
    if (str.isEmpty()) return false
    for (ch in str.toCharArray()) {
        // Checks the CJK Unified Ideographs range, so "abc中" returns true.
        if (ch.code >= 0x4E00 && ch.code <= 0x9FA5) return true
    }
    return false // 不含中文字符
}

// 如果当前字符串为空或空字符串，则返回默认字符串
fun String?.orIfBlank(default: String): String {
    // Only null or length 0 triggers the default. A whitespace-only string such as " " is returned
    // unchanged.
    return if (isNullOrEmpty()) default else this
}

fun parseColorOrNull(string: String):Int? {
    var int: Int? = null
    try {
        // Color.parseColor throws for unknown input; the error is logged and becomes null.
        // "#FF0000" gives 0xFFFF0000.
        int = Color.parseColor(string)
    }catch (e:Exception){
        SLog.e("StringUtil.kt", "parseColor:$e")
    }
    return int
}

/**
 * 将HTML字符串解析为Spanned对象
 *
 * @param string HTML字符串
 * @return 解析后的Spanned对象 可设置 类似 textView.text = fromHtml("<p><strong>Hello</strong> <em>World!</em></p>")
 */
fun fromHtml(string: String): Spanned? {

    return Html.fromHtml(string)
}

/**
 * 将可空的字符串转换为Int类型
 *
 * @return 转换后的Int值，若无法转换则返回0
 */
fun String?.toIntOrZero(): Int = this?.toIntOrNull() ?: 0
