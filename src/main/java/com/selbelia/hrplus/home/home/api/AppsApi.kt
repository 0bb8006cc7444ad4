/*
 * Declares Retrofit suspend endpoints for the home app sections. They load common apps, all apps
 * and overseas home data, and save the common-app selection.
 */
package com.selbelia.hrplus.home.home.api

import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.home.home.bean.OverseasHomeBean
import com.selbelia.hrplus.home.home.bean.SaveAppsReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppsApi {
    /**
     * 常用应用
     */
    @GET("galaxy/mobile/common/app/select")
    suspend fun getCommonApps(@Query("activityCode") activityCode:String? = null): List<AppBean>

    /**
     * 所有应用
     */
    @GET("galaxy/mobile/app/get")
    suspend fun getAllApps(@Query("activityCode") activityCode:String? = null): List<AppBean>

    /**
     * The response body is read as a single Boolean.
     */
    @POST("galaxy/mobile/common/app/save")
    suspend fun saveApps(@Body body: SaveAppsReq): Boolean

    @GET("galaxy/mobile/app/home/get")
    suspend fun getOverseasHome(): OverseasHomeBean
}
