/*
 * Retrofit API with one suspend POST taking a raw RequestBody and returning a BaseNetBo.
 */
package com.selbelia.base.net

import com.selbelia.base.bo.BaseNetBo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface BaseUrlService {

    @POST("/mod_core/scan/timeout")
    suspend fun scanTimeout(@Body requestBody: RequestBody): BaseNetBo<Any>
}
