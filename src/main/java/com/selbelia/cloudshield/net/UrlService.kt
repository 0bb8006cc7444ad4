/*
 * Retrofit declares the app's HTTP endpoints here as suspend functions, so callers must invoke
 * them from a coroutine. These cover login, captcha checks, user info, domains, login history,
 * liveness type, face-recognition password reset, credible devices, accounts and logout. Paths
 * that begin with "/" are resolved against the host of the base URL. The one absolute URL, for the
 * version check, bypasses the base URL entirely. Most replies are wrapped in BaseNetBo, while the
 * version check uses BaseNetBo2. Callers may omit both version-check query values, because Kotlin
 * fills in the declared defaults before Retrofit builds the request.
 */
package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.bo.BaseNetBo2
import com.selbelia.base.net.BaseUrlService
import com.selbelia.cloudshield.bo.AccountListBo
import com.selbelia.cloudshield.bo.CaptchaBo
import com.selbelia.cloudshield.bo.CredibleDeviceBo
import com.selbelia.cloudshield.bo.DeviceListBo
import com.selbelia.cloudshield.bo.DomainBo
import com.selbelia.cloudshield.bo.HistoryBo
import com.selbelia.cloudshield.bo.LoginBo
import com.selbelia.cloudshield.bo.VersionBo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * With suspend functions, Retrofit returns the parsed body on a 2xx reply and throws an
 * HttpException on any other status. Callers therefore see server failures as exceptions, not as
 * an envelope.
 */
interface UrlService : BaseUrlService {
    /**
     * 登录
     */
    @POST("/mod_base/login")
    suspend fun login(@Body body: RequestBody): BaseNetBo<LoginBo>

    /**
     * 获取验证码
     */
    @POST("/mod_core/captcha")
    suspend fun getCaptcha(@Body body: RequestBody): BaseNetBo<CaptchaBo>

    /**
     * 验证码验证
     */
    @POST("/mod_core/verify-code")
    suspend fun verifyCode(@Body body: RequestBody): BaseNetBo<Any>

    /**
     * 获取用户信息
     */
    @GET("/mod_base/userinfo")
    suspend fun getUserInfo(): BaseNetBo<LoginBo>

    /**
     * 二维码登录验证
     */
    @POST("/mod_core/qrcode/verify")
    suspend fun verifyQrcode(@Body body: RequestBody): BaseNetBo<Any>

    /**
     * 绑定域账号验证
     * */
    @POST("/mod_base/bind/account")
    suspend fun bindAccount(@Body body: RequestBody): BaseNetBo<Any>


    /**
     * 获取域名列表
     * */
    @GET("/mod_base/domains")
    suspend fun getDomains(): BaseNetBo<List<DomainBo>>


    /**
     * 获取登录历史
     * */
    @GET("/mod_base/login/historys")
    suspend fun getLoginHistory(): BaseNetBo<List<HistoryBo>>


    /**
     * 获取活体检测类型
     * */
    @POST("/mod_core/reflectliveapi/getlivetype-without-token")
    suspend fun getLiveType(@Body body: RequestBody): BaseNetBo<Any>

    /**
     * 人脸识别重置密码
     * */
    @POST("/mod_core/reset-passwd-facerecog")
    suspend fun resetPasswdByFaceRecog(@Body body: RequestBody): BaseNetBo<Any>


    /**
     * 新版本检测
     * */
    @GET("https://store.company.example/store-api/v1/common/getAppByVersion")
    suspend fun updateApp(
        @Query("app_name") app_name: String = "示例应用",
        @Query("platform_name") platform_name: String = "Android"
    ): BaseNetBo2<VersionBo>


    /**
     * 获取可信设备列表
     * */
    @GET("/mod_core/list-credible-device")
    suspend fun listCredibleDevices(@Query("userNo") userNo: String  ): BaseNetBo<List<CredibleDeviceBo>>


    /**
     * 删除可信设备
     *  @param id 设备的id
     * */
    @GET("/mod_core/credible-device/delete-by-id")
    suspend fun deleteCredibleDeviceById(@Query("id") id: Int): BaseNetBo<Any>

    /**
     * 创建账号
     * */
    @POST("/mod_base/account")
    suspend fun createAccount(@Body body: RequestBody): BaseNetBo<Any>

    /**
     * 验证账号原始密码是否正确
     * */
    @POST("/mod_core/verify-origin-password")
    suspend fun verifyOriginPassword(@Body body: RequestBody): BaseNetBo<Any>

    /**
     * 添加为可信设备
     * */
    @GET("/mod_core/add-credible")
    suspend fun addCredible(@Query("credible_key") credibleKey: String): BaseNetBo<Any>


    /**
     * Like logout, this is a POST that carries no body, unlike the other POSTs, which send a JSON
     * RequestBody. The reply is a list of AccountListBo wrapped in BaseNetBo.
     */
    @POST("/mod_base/accounts")
    suspend fun getAccountList(): BaseNetBo<List<AccountListBo>>

    /**
     * 获取当前登录用户最近登录设备记录
     * */
    @GET("/mod_base/device/login/history")
    suspend fun getDeviceLoginHistory(): BaseNetBo<List<DeviceListBo>>

    /**
     * 登出
     * */
    @POST("/mod_base/logout")
    suspend fun logout(): BaseNetBo<Any>
}
