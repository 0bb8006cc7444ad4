package com.selbelia.hrplus.net

import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * 请求参数：toMap 把非空字段转为字符串键值对
 */
interface BaseReq {
    fun toMap(): Map<String, String> {
        val json = Gson().toJsonTree(this) as? JsonObject ?: return emptyMap()
        return json.entrySet().associate { (key, value) ->
            key to if (value.isJsonPrimitive) value.asString else value.toString()
        }
    }
}
