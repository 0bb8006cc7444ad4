/*
 * Lets an Activity expose a CardBean property that is resolved once from the Intent that launched
 * it. The first getValue looks for an extra named by key, or by the property name when key is
 * null, then for a query parameter of the Intent's data URI, and caches the result. Later reads
 * and setValue use only the cache.
 */
package com.selbelia.hrplus.user.businesscard.ui

import android.app.Activity
import com.selbelia.hrplus.user.businesscard.bean.CardBean
import com.selbelia.hrplus.utils.ext.UNINITIALIZED_VALUE
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ActivityExtraDelegate(private val key: String? = null, private val defaultValue: Any?) :
    ReadWriteProperty<Activity, CardBean> {

    private var cachedValue: Any? = UNINITIALIZED_VALUE

    override fun getValue(thisRef: Activity, property: KProperty<*>): CardBean {
        if (cachedValue !== UNINITIALIZED_VALUE) {
            return cachedValue as CardBean
        }
        val realKey = key ?: property.name
        var value = thisRef.intent?.extras?.get(realKey)
        if (value == null) {
            val uri = thisRef.intent.data
            value = uri?.getQueryParameter(realKey)
            // query parameters arrive as strings; Int properties get them converted
            val type: Class<*> = CardBean::class.java
            if (type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType) {
                value = (value as? String)?.toIntOrNull()
            }
        }
        // A value that is not a CardBean, such as a query-parameter string, falls back to
        // defaultValue, and that fallback is cached as well.
        val v = (value as? CardBean) ?: defaultValue
        cachedValue = v
        return v as CardBean
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: CardBean) {
        cachedValue = value
    }
}
