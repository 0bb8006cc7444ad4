// Stand-in for RxCache's CacheStrategy (org.jaaksi.rxcache, not served), written from this app's
// callers: how a request combines the cache with the remote source.
package org.jaaksi.rxcache.stategy

import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.jaaksi.rxcache.RxCache
import org.jaaksi.rxcache.model.CacheResult

abstract class CacheStrategy {
    abstract fun <T> execute(key: String, type: Type, source: Flow<T>): Flow<CacheResult<T>>

    /** Runs the remote source and stores each value it emits under key. */
    protected fun <T> remote(key: String, source: Flow<T>): Flow<CacheResult<T>> =
        source.map {
            RxCache.save(key, it)
            CacheResult(false, it)
        }

    companion object {
        /** The cached value first (when there is one), then the remote one; a remote failure after a cached value is dropped. */
        fun cacheAndRemote(): CacheStrategy = object : CacheStrategy() {
            override fun <T> execute(key: String, type: Type, source: Flow<T>): Flow<CacheResult<T>> = flow {
                val cached = RxCache.load<T>(key, type)
                if (cached != null) {
                    emit(CacheResult(true, cached))
                }
                emitAll(remote(key, source).catch { if (cached == null) throw it })
            }
        }

        /** The cached value when there is one, otherwise the remote one. */
        fun firstCache(): CacheStrategy = object : CacheStrategy() {
            override fun <T> execute(key: String, type: Type, source: Flow<T>): Flow<CacheResult<T>> = flow {
                val cached = RxCache.load<T>(key, type)
                if (cached != null) {
                    emit(CacheResult(true, cached))
                } else {
                    emitAll(remote(key, source))
                }
            }
        }

        /** Only the remote value (still stored under key); the cache is never read. */
        fun onlyRemote(): CacheStrategy = object : CacheStrategy() {
            override fun <T> execute(key: String, type: Type, source: Flow<T>): Flow<CacheResult<T>> =
                remote(key, source)
        }
    }
}
