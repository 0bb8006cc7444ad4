// Stand-in for RxCache's CacheType (org.jaaksi.rxcache, not served), written from this app's
// callers: a type token; subclass it anonymously (object : CacheType<List<X>>() {}) to keep T.
package org.jaaksi.rxcache.type

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class CacheType<T> {
    val type: Type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
        ?: throw IllegalStateException("CacheType must be subclassed with its type argument")
}
