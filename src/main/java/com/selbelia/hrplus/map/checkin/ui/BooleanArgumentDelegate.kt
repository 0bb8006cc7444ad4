/*
 * Gives a Fragment a Boolean property. The first read takes the argument stored under key, or
 * under the property name when key is null. It falls back to default when that entry is missing or
 * not a Boolean. The result is then cached.
 */
package com.selbelia.hrplus.map.checkin.ui

import androidx.fragment.app.Fragment
import com.selbelia.hrplus.utils.ext.UNINITIALIZED_VALUE
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 从 Fragment 参数中读取 Boolean 的委托类
 *
 * @param key 参数存储的 Key，为空时使用属性名
 * @param default 参数默认值
 */
internal class BooleanArgumentDelegate(
    private val key: String?,  // 参数 Key
    private val default: Boolean
) : ReadWriteProperty<Fragment, Boolean> {

    // 缓存已获取的值
    private var cachedValue: Any? = UNINITIALIZED_VALUE

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean {
        // 1. 检查缓存
        if (cachedValue !== UNINITIALIZED_VALUE) {
            return cachedValue as Boolean
        }

        // 2. 获取参数或使用默认值
        return (thisRef.arguments?.get(key ?: property.name) as? Boolean ?: default).also {
            cachedValue = it // 3. 缓存结果
        }
    }

    /**
     * Only the cache changes; the fragment's arguments keep their old value, yet later reads
     * return this one.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
        // 4. 更新缓存
        cachedValue = value
    }
}
