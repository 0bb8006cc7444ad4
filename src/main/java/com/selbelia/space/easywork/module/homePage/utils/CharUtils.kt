/*
 * Shortens text for display: "abcdef" with max 4 becomes "abcd...", and text of max characters or
 * fewer is returned as it is.
 */
package com.selbelia.space.easywork.module.homePage.utils

/**
 * 字符处理
 */
object CharUtils {

    /**
     * 超过 [max] 个字符的文字截断并以 "..." 结尾；null 为空串
     */
    @JvmStatic
    fun truncate(text: String?, max: Int): String {
        if (text == null) return ""
        return if (text.length > max) text.take(max) + "..." else text
    }
}
