/*
 * Activity property delegate that reads a String from the intent's extras or, failing that, from
 * the data URI's query parameter, and caches the first result.
 */
package com.selbelia.hrplus.circle.ui

import android.app.Activity
import com.selbelia.hrplus.utils.ext.UNINITIALIZED_VALUE
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MomentDetailExtraDelegate(private val key: String?, private val defaultValue: Any?) : ReadWriteProperty<Activity, String?> {
    /**
     * Stays UNINITIALIZED_VALUE until the first read or write; after that getValue returns it
     * without reading the intent again.
     */
    private var cachedValue: Any? = UNINITIALIZED_VALUE
    override fun getValue(thisRef: Activity, property: KProperty<*>): String? {
        if (cachedValue !== UNINITIALIZED_VALUE) return cachedValue as String?
        val key = key ?: property.name
        var extraValue: Any? = thisRef.intent?.extras?.get(key)
        // No intent extra: fall back to the query parameter of the intent's URI
        if (extraValue == null) {
            val queryParameter = thisRef.intent.data?.getQueryParameter(key)
            extraValue = queryParameter
            val type: Class<*> = String::class.java
            if (type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType) {
                extraValue = if (queryParameter != null) queryParameter.toIntOrNull() else null
            }
        }
        // A missing or non-String value yields defaultValue, which is cached like any other
        // result.
        val result = if (extraValue is String) extraValue else defaultValue
        cachedValue = result
        return result as String?
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: String?) {
        cachedValue = value
    }
}
