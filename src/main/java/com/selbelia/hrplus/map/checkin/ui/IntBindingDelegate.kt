package com.selbelia.hrplus.map.checkin.ui

import android.app.Activity
import com.selbelia.hrplus.utils.ext.UNINITIALIZED_VALUE
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads an Int from the activity's intent extras, falling back to the data URI's
 * query parameter and then to [defaultValue]. The result is cached.
 */
class IntBindingDelegate(private val key: String?, private val defaultValue: Int) :
    ReadWriteProperty<Activity, Int> {
    private var cachedValue: Any? = UNINITIALIZED_VALUE
    override fun getValue(thisRef: Activity, property: KProperty<*>): Int {
        // The lookup runs once per delegate. Later reads return the cached value or whatever
        // setValue stored.
        if (cachedValue !== UNINITIALIZED_VALUE) {
            return cachedValue as Int
        }
        // A non-null extra always wins. An extra that is not an Int, even a numeric String, falls
        // to defaultValue, and the query parameter is then never read.
        var value = thisRef.intent?.extras?.get(key ?: property.name) ?: thisRef.intent.data?.getQueryParameter(key?:property.name)?.toIntOrNull()
        if (value == null || value is Int) {
            value = value ?: defaultValue
        } else {
            value = defaultValue
        }
        cachedValue = value
        return cachedValue as Int
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: Int) {
        cachedValue = value
    }
}
