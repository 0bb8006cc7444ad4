/*
 * Gives a Fragment a SignConfigBean property. The first read takes the argument stored under key,
 * or the property name when key is null. It uses default when that entry is absent or of another
 * type, and caches the result. Assignments replace only the cache.
 */
package com.selbelia.hrplus.map.checkin.ui

import androidx.fragment.app.Fragment
import com.selbelia.hrplus.map.checkin.bean.SignConfigBean
import com.selbelia.hrplus.utils.ext.UNINITIALIZED_VALUE
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 从 Fragment 参数中读取 SignConfigBean 的委托类
 *
 * @param key 参数存储的 Key，为空时使用属性名
 * @param default 参数默认值
 */
internal class SignConfigArgumentDelegate(
    private val key: String?,  // 参数 Key
    private val default: SignConfigBean
) : ReadWriteProperty<Fragment, SignConfigBean> {

    // 缓存已获取的值
    private var cachedValue: Any? = UNINITIALIZED_VALUE

    override fun getValue(thisRef: Fragment, property: KProperty<*>): SignConfigBean {
        // 1. 检查缓存
        if (cachedValue !== UNINITIALIZED_VALUE) {
            return cachedValue as SignConfigBean
        }

        // 2. 获取参数或使用默认值
        return (thisRef.arguments?.get(key ?: property.name) as? SignConfigBean ?: default).also {
            cachedValue = it // 3. 缓存结果
        }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: SignConfigBean) {
        // 4. 更新缓存
        cachedValue = value
    }
}
