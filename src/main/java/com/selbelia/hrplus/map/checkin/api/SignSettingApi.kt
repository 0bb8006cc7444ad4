/*
 * Retrofit interface that reads the sign configuration with a GET and posts an edited
 * SignConfigBean back.
 */
package com.selbelia.hrplus.map.checkin.api

import com.selbelia.hrplus.map.checkin.bean.SignConfigBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 *
 * 打卡设置接口
 */
interface SignSettingApi {

    @GET("galaxy-moon/signUserConfig/query")
    suspend fun queryConfig(): SignConfigBean?


    @POST("galaxy-moon/signUserConfig/edit")
    suspend fun editConfig(@Body body:SignConfigBean):Any?
}
