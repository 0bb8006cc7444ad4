/*
 * Retrofit service with two suspend calls: one uploads an image and one looks up an image by
 * employee id.
 */
package com.selbelia.hrplus.user.mine.api

import com.selbelia.base.bo.BaseNetBo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FaceApi {
    /**
     * Retrofit sends the RequestBody as given, so the caller sets its media type.
     */
    @POST("mod_core/upload-image")
    suspend fun uploadImage(@Body body: RequestBody): BaseNetBo<Any?>?

    @GET("faceFeature/getImageByEmployeeId")
    suspend fun fetchImageByEmployeeId(@Query("employeeId") employeeId: String): BaseNetBo<Any?>?
}
