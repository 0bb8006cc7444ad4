/*
 * Retrofit endpoints that fetch the activity list and report which activities were shown, with the
 * ids sent as one query parameter.
 */
package com.selbelia.hrplus.home.activity

import com.selbelia.hrplus.home.activity.bean.ActivityBean
import retrofit2.http.GET
import retrofit2.http.Query

interface ActivityApi {

    /**
     * 获取活动
     */
    @GET("activity/query")
    suspend fun queryActivities(): List<ActivityBean>?

    @GET("activity/show/report")
    suspend fun showReport(@Query("ids") ids: String?): Any?

}
