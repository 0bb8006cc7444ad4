/*
 * Checks that a URL uses http or https with an allowed host, and that a six-character password
 * avoids sequential runs and heavy repetition.
 */
package com.selbelia.hrplus.utils

import android.net.Uri

/**
 * 链接与密码校验
 */
object VerifyUtil {

    val CREDIBLE_HOST by lazy {
        arrayOf("corp-main.example", "corp-group.example","yunxuetang.cn")
    }

    fun isCredibleUrl(url: String?): Boolean {
        if (url == null) return false
        val uri = Uri.parse(url)
        if (uri.scheme !in arrayOf("http", "https")) {
            return false
        }
        // A host passes when it equals a listed domain or ends with a dot plus it, so
        // "a.yunxuetang.cn" passes but "xyunxuetang.cn" fails.
        val host = uri.host?.lowercase() ?: return false
        return CREDIBLE_HOST.any { host == it || host.endsWith(".$it") }
    }

    // 密码
    fun isValidPassword(pwd: String): Boolean {
        // 长度必须为 6
        if(pwd.length != 6){
            return false
        }
         val asciiCodes:List<Int> = pwd.map { char ->
            char.code
         }
        // 是否过于简单
        // 顺序递增或递减
        // 重复过多
        // 相邻两位的差值（前一位减后一位）
        val diffs = mutableListOf<Int>()
        // Six codes yield five differences: "123456" gives all -1 and "654321" all 1, and both are
        // rejected below.
        asciiCodes.reduce { pre, cur ->
            diffs.add(pre - cur)
            cur
        }
        // 降序
        if( diffs.all { it == 1 } ){
            return false
        }
        // 增序
        if( diffs.all { it == -1 } ){
            return false
        }
        // 重复 ≥3
        val  occurrences:MutableMap<Int, MutableList<Int>> = mutableMapOf()
        // Groups equal codes, so a character appearing three times, as in "112131", rejects the
        // password.
        for (number in asciiCodes) {
            occurrences.getOrPut(number) { mutableListOf() }.add(number)
        }
        // 如果存在任何值的出现次数≥3，返回false
        return !occurrences.any { (_, codes) ->
            codes.count() >= 3
        }
    }

}
