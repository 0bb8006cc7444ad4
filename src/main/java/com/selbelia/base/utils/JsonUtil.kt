/*
 * Gson helpers that use a reified TypeToken so generic type arguments are kept. Any exception
 * gives an empty string when serializing and null when parsing.
 */
package com.selbelia.base.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> T.toJsonString(gson: Gson = Gson()): String {
    try {
        return gson.toJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception){
        return ""
    }
}

inline fun <reified T> String.toTypeEntity(gson: Gson = Gson()): T? {
    try {
        return gson.fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception){
        return null
    }
}
