/*
 * Wraps a Retrofit-created AppsApi to load app groups, common apps and overseas home data, and to
 * save app selections. The suspend functions call the API directly. The callback methods launch in
 * GlobalScope and only hand results to the callback once the owner's lifecycle is at least
 * STARTED, via withStarted. getAllApps and getCommApps go through RxCache with a cache-and-remote
 * strategy, and the callback runs once per emitted result. Shared instances come from the Koin
 * global container.
 */
package com.selbelia.hrplus.home.home.repository

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import com.blankj.utilcode.util.LogUtils
import com.selbelia.hrplus.home.home.api.AppsApi
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.home.home.bean.HomeApps
import com.selbelia.hrplus.home.home.bean.OverseasHomeBean
import com.selbelia.hrplus.home.home.bean.SaveAppsReq
import com.selbelia.hrplus.skin.utils.SkinUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import org.jaaksi.rxcache.RequestApi
import org.jaaksi.rxcache.stategy.CacheStrategy
import org.jaaksi.rxcache.type.CacheType
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class AppsRepository constructor(private val retrofit: Retrofit) {

    /**
     * The API proxy is created on first use and then reused for the life of this repository.
     */
    private val apiLazy = lazy { retrofit.create(AppsApi::class.java) }
    private val mApi get() = apiLazy.value

    /**
     * The default activityCode is computed on each call from the skin's default mode. Passing null
     * explicitly sends null instead.
     */
    suspend fun fetchAllApps(activityCode: String? = SkinUtils.getDefaultMode().toString()): List<AppBean> {
        return mApi.getAllApps(activityCode)
    }

    suspend fun fetchCommApps(activityCode: String? = SkinUtils.getDefaultMode().toString()): List<AppBean> {
        return mApi.getCommonApps(activityCode)
    }

    suspend fun fetchOverseasHome(): OverseasHomeBean {
        return mApi.getOverseasHome()
    }

    private var cachedApps: List<AppBean>? = null
    /**
     * This is assigned only inside getAllApps' fetch block. Because the tagging loop then mutates
     * the same list items, this list also carries parentName.
     */
    var allApps: List<AppBean>? = null
        private set

    suspend fun saveApps(body: SaveAppsReq): Boolean {
        return mApi.saveApps(body)
    }


    fun getAllApps(owner: LifecycleOwner, cb: (r: List<AppBean>?, error: Throwable?) -> Unit) {
        GlobalScope.launch {
            RequestApi(flow {
                val list = fetchAllApps()
                allApps = list
                // tag each child app with the name of its group
                for (bean in list) {
                    // Groups with a null apps list are skipped, so their members get no
                    // parentName.
                    val apps = bean.apps
                    if (apps != null) {
                        for (app in apps) {
                            app.parentName = bean.name
                        }
                    }
                }
                emit(list)
            })
                .cacheStrategy(CacheStrategy.cacheAndRemote()).cacheKey("home")
                .request(object : CacheType<List<AppBean>>() {}).catch {
                    owner.lifecycle.withStarted {
                        cb(null, it)
                    }
                }.collect {
                    LogUtils.i("home数据是否来自缓存：${it.isFromCache}")
                    if (it.isFromCache) {
                    }
                    owner.lifecycle.withStarted {
                        cb(it.data, null)
                    }
                }
        }
    }

    fun getApps(owner: LifecycleOwner, cb: (r: HomeApps?, error: Exception?) -> Unit) {
        GlobalScope.launch {
            var result: HomeApps? = null
            try {
                val commonApps = fetchCommApps()
                // The two calls run in sequence, so a failure in either sends only the exception.
                // This local allApps shadows the property and leaves it unset.
                val allApps = fetchAllApps()
                result = HomeApps(commonApps, allApps)
            } catch (ex: Exception) {
                owner.lifecycle.withStarted {
                    cb(null, ex)
                }
                // This return stops the success callback from also firing after an error.
                return@launch
            }
            owner.lifecycle.withStarted {
                cb(result, null)
            }
        }
    }


    //RxCache
    fun getCommApps(owner: LifecycleOwner, cb: (r: List<AppBean>?, error: Throwable?) -> Unit) {
        GlobalScope.launch {
            // This uses cache key "myApps", kept apart from the "home" entry that getAllApps uses.
            RequestApi(flow {emit(fetchCommApps()) })
                  .cacheStrategy(CacheStrategy.cacheAndRemote())
                  .cacheKey("myApps")
                  .request(object : CacheType<List<AppBean>>() {}).catch {
                      owner.lifecycle.withStarted {
                          cb(null, it)
                      }
                  }.collect {
                      owner.lifecycle.withStarted {
                          cb(it.data, null)
                      }
                  }
        }
    }
  companion object {
      @JvmStatic
      fun getInstance():AppsRepository {
          // Koin must already be started with an AppsRepository definition for this lookup to
          // succeed.
          return GlobalContext.get().get()
      }

  }

}
