// Stand-in for RxCache's result class (org.jaaksi.rxcache, not served), written from this app's
// callers: one value of a request and whether it came from the cache.
package org.jaaksi.rxcache.model

class CacheResult<T>(val isFromCache: Boolean, val data: T)
