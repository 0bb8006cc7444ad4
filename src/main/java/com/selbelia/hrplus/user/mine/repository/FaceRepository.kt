/*
 * Handles employee face data: it looks up an employee's stored face image and uploads a new
 * base64-encoded one. The FaceApi service is created from the shared Retrofit instance on first
 * use, and uploads send a JSON body built by hand.
 */
package com.selbelia.hrplus.user.mine.repository

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.hrplus.user.mine.api.FaceApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit

class FaceRepository constructor(private val retrofit: Retrofit) {

    private val service: FaceApi by lazy { retrofit.create(FaceApi::class.java) }

    /**
     * 查询员工人脸
     * @param employeeId 员工id
     */
    suspend fun queryFace(employeeId: String) = service.fetchImageByEmployeeId(employeeId)

    /*
    * 上传人脸
    * @param photoBase64 人脸base64
    * @param employeeId 员工id
    */
    suspend fun uploadFace(photoBase64: String, employeeId: String):BaseNetBo<Any?>?{
        val parm = JSONObject()
        parm.put("imageBase64", photoBase64)
        parm.put("employeeId", employeeId)
        // The JSON string is sent as the raw request body, with an explicit UTF-8 JSON media type.
        val body: RequestBody = parm.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return service.uploadImage(body)
    }
}
