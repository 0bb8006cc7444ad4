/*
 * Runs at app startup through androidx.startup with no initializer dependencies, and points
 * RxCache at the directory given by SanyPaths.rxCachePath.
 */
package com.selbelia.isany.cache

import android.content.Context
import androidx.startup.Initializer
import com.selbelia.hrplus.common.helper.SanyPaths
import java.io.File
import org.jaaksi.rxcache.RxCache

class CacheInit : Initializer<Unit> {
    override fun create(context: Context) {
        initCache(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }

    fun initCache(context: Context) {
        RxCache.init(File(SanyPaths.rxCachePath))
    }

}
