// Stand-in for RxCache's RequestApi (org.jaaksi.rxcache, not served), written from this app's
// callers: wraps a remote Flow and runs it through a CacheStrategy under a cache key.
package org.jaaksi.rxcache

import kotlinx.coroutines.flow.Flow
import org.jaaksi.rxcache.model.CacheResult
import org.jaaksi.rxcache.stategy.CacheStrategy
import org.jaaksi.rxcache.type.CacheType

class RequestApi<T>(private val source: Flow<T>) {
    private var strategy: CacheStrategy = CacheStrategy.onlyRemote()
    private var key: String? = null

    fun cacheStrategy(strategy: CacheStrategy): RequestApi<T> {
        this.strategy = strategy
        return this
    }

    fun cacheKey(key: String): RequestApi<T> {
        this.key = key
        return this
    }

    /** The flow of results; type tells how a cached value is read back. */
    fun request(type: CacheType<T>): Flow<CacheResult<T>> {
        val cacheKey = checkNotNull(key) { "RequestApi: cacheKey is not set" }
        return strategy.execute(cacheKey, type.type, source)
    }
}
