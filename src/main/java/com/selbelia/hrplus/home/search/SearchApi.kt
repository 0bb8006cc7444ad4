/*
 * Declares Retrofit suspend calls to search apps by name and to fetch recommended apps. Retrofit
 * leaves out any query parameter passed as null.
 */
package com.selbelia.hrplus.home.search

import com.selbelia.hrplus.home.home.bean.AppBean
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    @GET("galaxy/mobile/app/search")
    suspend fun searchApp(
        @Query("appName") appName: String?,
        @Query("activityCode") activityCode: String? = null,
    ): List<AppBean>?

    @GET("galaxy/mobile/app/recommend")
    suspend fun getHotApp(
        @Query("appName") appName: String? = null
    ): List<AppBean>?

}
