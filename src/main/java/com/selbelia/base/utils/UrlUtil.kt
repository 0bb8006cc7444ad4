/*
 * Produces a request signature from a URL and a timestamp string. extractQuery isolates the query
 * text; signUrl splits it into key/value pairs, adds the timestamp under t, orders the pairs by
 * key and passes them to joinValues before hashing with MD5Util.md5.
 */
package com.selbelia.base.utils

import android.text.TextUtils
import java.util.Locale

object UrlUtil {
    private fun extractQuery(strURL: String): String? {
        if (!TextUtils.isEmpty(strURL)) {
            var start = 0
            var end = strURL.length - 1
            var foundEffectiveChar = false //是否找到有效字符
            //先隐去首尾空白字符
            while (start <= end) {
                val c: Char =
                    strURL.get(if (foundEffectiveChar) end else start) //需找字符串
                if (!foundEffectiveChar) {
                    if (c > 32.toChar()) {
                        foundEffectiveChar = true
                    } else {
                        start++
                    }
                } else {
                    if (c > 32.toChar()) {
                        break
                    } else {
                        end--
                    }
                }
            }
            //不用处理为空的情况了！
            val matchString = strURL.subSequence(start, end + 1).toString().lowercase(Locale.getDefault())
            val split = matchString.split("[?]".toRegex()).toTypedArray()
            if (split.size > 1) {
                return split[1]
            }
        }
        return null
    }

    //对url 根据公式签名
    fun signUrl(url: String, currentTimeMillis: String):String? {
        var sign: String? = ""
        try {
            val map: MutableMap<String, String> = HashMap()
            val params = extractQuery(url)
            // With no query the signature is the MD5 of the timestamp alone.
            if (TextUtils.isEmpty(params)) {
                sign = MD5Util.md5(currentTimeMillis)
            } else {
                // t is put before the parsed pairs, so a query parameter named t overwrites the
                // timestamp.
                map["t"] = currentTimeMillis
                val ary = params!!.split("[&]".toRegex()).toTypedArray()
                for (p in ary) {
                    // Only the text between the first and second = becomes the value, and a key
                    // without = maps to an empty value.
                    val pair = p.split("[=]".toRegex()).toTypedArray()
                    if (pair.size > 1) {
                        map[pair[0]] = pair[1]
                    } else {
                        if ("" !== pair[0]) {
                            map[pair[0]] = ""
                        }
                    }
                }

                // associateBy builds an insertion-ordered map, so joinValues gets keys in
                // ascending order, e.g. t, b, a becomes a, b, t.
                val sortedMap = map.entries.sortedBy { entry ->
                    entry.key
                }.associateBy(Map.Entry<String, String>::key,Map.Entry<String, String>::value)

                sign = MD5Util.md5(joinValues(sortedMap))!!
            }
        } catch (e: Exception) {
        }
        // If anything threw, sign is still the empty string it started with.
        return sign
    }
}
