package com.selbelia.hrplus.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Gson 工具：使用网络层注册的 Gson（见 NetInitializer）
 */
object GsonUtils {
    val gson: Gson
        get() = com.blankj.utilcode.util.GsonUtils.getGson()

    fun toJson(any: Any?): String = gson.toJson(any)

    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    inline fun <reified T> fromJson(json: String?): T = gson.fromJson(json, object : TypeToken<T>() {}.type)
}
