package com.selbelia.hrplus.login.api

import com.selbelia.hrplus.login.bean.AuthCodeReq
import com.selbelia.hrplus.login.bean.LoginReq
import com.selbelia.hrplus.login.bean.LoginResp
import com.selbelia.hrplus.login.bean.RefreshTokenResp
import com.selbelia.hrplus.login.bean.UserInfoResp
import com.selbelia.hrplus.net.NetResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Only login wraps its body in NetResult; the other calls return the body type directly. There are
 * two refresh endpoints: refreshToken returns just the access token string, while refreshTokenV2
 * returns both tokens in RefreshTokenResp. All calls are suspend functions and must be called from
 * a coroutine.
 */
interface LoginApi {

    /**
     * 用户登出
     *
     * @return Boolean
     */
    @GET("galaxy/mobile/user/logout")
    suspend fun logout(): Boolean

    /**
     * 用户登录
     */
    @POST("platform-portal/mobile/login")
    suspend fun login(@Body req: LoginReq): NetResult<LoginResp>

    /**
     * 根据refreshToken获取accessToken
     * @param refreshToken String
     * @return String?
     */
    @GET("galaxy/mobile/app/token/refresh")
    suspend fun refreshToken(@Query("refreshToken") refreshToken: String?): String?

    /**
     * 请求 AuthCode
     * @param req AuthCodeReq
     * @return Map<String, Any>
     */
    @POST("galaxy/mobile/app/auth-code")
    suspend fun requestAuthCode(@Body req: AuthCodeReq): Map<String, Any>

    /**
     * 刷新token v2
     *
     * @param refreshToken 刷新令牌
     * @return RefreshTokenResp access-token 返回数据模型
     */
    @GET("galaxy/mobile/app/token/refresh/v2")
    suspend fun refreshTokenV2(@Query("refreshToken") refreshToken: String?): RefreshTokenResp

    /**
     * 发送短信验证码
     *
     * @param phoneNo 手机号
     */
    @GET("platform-portal/mobile/captcha-phone-msg")
    suspend fun sendPhoneCaptcha(@Query("PhoneNo") phoneNo: String?): Any


    /**
     * 获取用户信息
     * @return UserInfoResp
     */
    @GET("galaxy/mobile/user/info/get")
    suspend fun getUserInfo(): UserInfoResp
}
