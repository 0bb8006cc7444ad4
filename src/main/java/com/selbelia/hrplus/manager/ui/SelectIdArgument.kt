/*
 * Delegate for a String property backed by a fragment argument: it is looked up under the given
 * key or else the property name, and a missing or non-String value gives the default.
 */
package com.selbelia.hrplus.manager.ui

import androidx.fragment.app.Fragment
import com.selbelia.hrplus.utils.ext.UNINITIALIZED_VALUE
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SelectIdArgument(private val key: String?, private val default: String) :
    ReadWriteProperty<Fragment, String> {
    /**
     * Holds the sentinel until the first get or set; after that the stored String is returned
     * without reading the arguments again.
     */
    private var cachedValue: Any? = UNINITIALIZED_VALUE

    override fun getValue(thisRef: Fragment, property: KProperty<*>): String {
        if (cachedValue != UNINITIALIZED_VALUE) {
            return cachedValue as String
        }
        val k = this.key ?: property.name
        val obj = thisRef.arguments?.get(k)
        val v = (if (obj is String) obj else null) ?: default

        cachedValue = if (!(obj == null || obj is String)) default else v
        return cachedValue as String
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
        cachedValue = value
    }

}
