/*
 * Repository that exposes ActivityApi calls as suspend functions, passing results and exceptions
 * straight to the caller.
 */
package com.selbelia.hrplus.home.activity

import com.selbelia.hrplus.home.activity.bean.ActivityBean
import retrofit2.Retrofit

class ActivityRepository(private val retrofit: Retrofit) {
    /**
     * The service proxy is built on first use and reused afterwards.
     */
    val api: ActivityApi by lazy { retrofit.create(ActivityApi::class.java) }

    suspend fun fetchActivities(): List<ActivityBean>? {
        return api.queryActivities()
    }

    suspend fun reportActivity(ids: String?): Any? {
        return api.showReport(ids)
    }
}
