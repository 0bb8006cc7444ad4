package com.selbelia.hrplus.map.checkin.api

import com.selbelia.hrplus.map.checkin.bean.CheckInInfoBean
import com.selbelia.hrplus.map.checkin.bean.SignInReq
import com.selbelia.hrplus.map.checkin.bean.SignWifiInfo
import com.selbelia.hrplus.net.EmptyBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 打卡请求类
 */
interface CheckInApi {

    /**
     * 获取打卡信息
     */
    @GET("galaxy-moon/sign/sign-pre")
    suspend fun getSignPre(): CheckInInfoBean


    //获取wifi信息
    @POST("galaxy-moon/sign/wifi/list")
    suspend fun getWifiList(@Body body: EmptyBody = EmptyBody.INSTANCE): List<SignWifiInfo>

    //签到接口
    @POST("galaxy-moon/sign/sign")
    suspend fun signIn(@Body body: SignInReq, @Header("timestamp") timestamp: String?): Any?

}
