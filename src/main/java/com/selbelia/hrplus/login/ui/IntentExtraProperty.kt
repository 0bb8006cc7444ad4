/*
 * A String property delegate for an Activity that reads its value from the launching intent once
 * and then caches it. A read checks the extras bundle first, then the data URI's query parameters,
 * and otherwise uses the default. A write replaces only the cached value.
 */
package com.selbelia.hrplus.login.ui

import android.app.Activity

import com.selbelia.hrplus.utils.ext.UNINITIALIZED_VALUE

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 从intent获取参数
 * [key]键值
 * [defaultValue]默认值
 */
class IntentExtraProperty(
    private val key: String?,
    private val defaultValue: String,
) : ReadWriteProperty<Activity, String> {
    /**
     * The sentinel means the value has not been read yet. After the first read or any write, this
     * field holds a String.
     */
    private var cachedValue: Any? = UNINITIALIZED_VALUE

    override fun getValue(
        thisRef: Activity,
        property: KProperty<*>,
    ): String = readFromIntent(thisRef, property)

    override fun setValue(
        thisRef: Activity,
        property: KProperty<*>,
        value: String,
    ) {
        storeValue(thisRef, property, value)
    }

    private fun readFromIntent(
        activity: Activity,
        property: KProperty<*>,
    ): String {
        val hitCached = cachedValue !== UNINITIALIZED_VALUE
        if (hitCached) {
            return cachedValue as String
        } else {
            val key = key ?: property.name
            // A non-String extra, for example Int 5, is non-null, so it skips the query lookup and
            // the default is returned instead.
            val extraValue = activity.intent?.extras?.get(key) ?: activity.intent.data?.getQueryParameter(key)
            cachedValue = if (extraValue is String) {
                extraValue!!
            } else {
                defaultValue
            }
            return cachedValue as String
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun storeValue(
        activity: Activity,
        property: KProperty<*>,
        value: String,
    ) {
        // The intent is not changed, so the written value lasts only as long as this delegate.
        cachedValue = value
    }
}
