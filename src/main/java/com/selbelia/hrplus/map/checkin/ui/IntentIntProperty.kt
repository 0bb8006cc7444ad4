/*
 * Gives an Activity an Int property that is resolved once: it reads the intent extra named key, or
 * the property name when key is null, then tries the intent data's query parameter, then falls
 * back to default. setValue replaces the cached value.
 */
package com.selbelia.hrplus.map.checkin.ui

import android.app.Activity
import com.selbelia.hrplus.utils.ext.UNINITIALIZED_VALUE
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntentIntProperty(
    val key: String?,
    val default: Int
) : ReadWriteProperty<Activity, Int> {

    private var cachedValue: Any? = UNINITIALIZED_VALUE

    override fun getValue(thisRef: Activity, property: KProperty<*>): Int {
        val cached = cachedValue
        if (cached !== UNINITIALIZED_VALUE) return cached as Int

        val key = key ?: property.name

        // 1. 先取Intent参数
        var result: Any? = thisRef.intent?.extras?.get(key)

        // 2. 再取DeepLink参数（路由场景）
        if (result == null) {
            val data = thisRef.intent.data
            val queryStr = data?.getQueryParameter(key)
            result = queryStr?.toIntOrNull()
        }

        // 3. 类型安全校验与转换
        val safeResult = (result as? Int) ?: default

        // 4. 缓存结果（Activity生命周期内稳定）
        cachedValue = safeResult
        return safeResult
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: Int) {
        // The intent is left unchanged, so only this delegate sees the new value.
        cachedValue = value
    }
}
