/*
 * Declares suspend POST calls for face recognition, live-type lookup with or without a token, and
 * face checks for password reset. Each call takes a RequestBody built by the caller and returns
 * the raw ResponseBody, so callers do the parsing.
 */
package com.selbelia.face.net

import com.selbelia.base.net.BaseUrlService
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Instances come from the Retrofit bound to the "cloudshield" qualifier in faceNetModule.
 */
interface FaceUrlService : BaseUrlService {

    @POST("/mod_core/facerecog")
    suspend fun faceRecog(@Body body: RequestBody): ResponseBody


    @POST("/mod_core/reflectliveapi/getlivetype-without-token")
    suspend fun fetchLiveTypeWithoutToken(@Body body: RequestBody): ResponseBody

    @POST("/mod_core/reflectliveapi/getlivetype")
    suspend fun fetchLiveType(@Body body: RequestBody): ResponseBody

    @POST("/mod_core/reset-passwd-facerecog")
    suspend fun resetPasswdFaceRecog(@Body body: RequestBody): ResponseBody
}
