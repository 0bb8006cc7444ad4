/*
 * Declares Retrofit endpoints that post multipart bodies to the file server for a tenant. A single
 * upload returns one String and a batch upload returns a list.
 */
package com.selbelia.hrplus.upload

import com.selbelia.hrplus.domain.service.LoginService
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface UploadApi {

    @POST("file-server/{tenantCode}/upload")
    suspend fun upload(
        @Body body: RequestBody,
        @Path("tenantCode") tenantCode: String = "galaxy-moon",
        @Header("union-token") token: String = LoginService.getTokenSync(),
    ): String

    @POST("file-server/{tenantCode}/batch/upload")
    suspend fun uploadFiles(
        @Body body: RequestBody,
        @Path("tenantCode") tenantCode: String = "galaxy-moon",
        @Header("union-token") token: String = LoginService.getTokenSync(),
    ): MutableList<String>?
}
