/*
 * Gives login features one entry point over two LoginApi services built lazily from two Retrofit
 * instances. Login, captcha and logout go through service. User info, auth code and token refresh
 * go through iSanyService. User info is cached as JSON in DataStore under "user_info"; getUserInfo
 * reads that cache first, and checkPushBind builds on getUserInfo. refreshToken runs detached and
 * rewrites "user_token" and "user_refresh_token" in the same store.
 */
package com.selbelia.hrplus.login.repository

import com.blankj.utilcode.util.GsonUtils
import com.selbelia.hrplus.domain.service.MPaasService
import com.selbelia.hrplus.domain.service.PushService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.login.api.LoginApi
import com.selbelia.hrplus.login.bean.AuthCodeReq
import com.selbelia.hrplus.login.bean.LoginReq
import com.selbelia.hrplus.login.bean.LoginResp
import com.selbelia.hrplus.login.bean.UserInfoResp
import com.selbelia.hrplus.net.NetResult
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.storage.DataStoreUtils
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

/**
 * 登录仓库类
 * 负责处理与登录相关的网络请求
 *
 * @param retrofit 用于常规网络请求的Retrofit实例
 * @param iSanyRetrofit 用户信息、授权码及令牌刷新接口使用的Retrofit实例
 */
class LoginRepository(private val retrofit: Retrofit, private val iSanyRetrofit: Retrofit) {

    /**
     * 延迟初始化的普通登录API服务接口
     */
    private val service by lazy {
        retrofit.create(LoginApi::class.java)
    }

    /**
     * 基于iSanyRetrofit延迟初始化的登录API服务接口
     */
    private val iSanyService by lazy {
        iSanyRetrofit.create(LoginApi::class.java)
    }

    /**
     * 检查推送绑定状态
     * 获取用户信息后，在主线程绑定推送、更新统计用户ID和手机号并上报用户登录
     */
    suspend fun checkPushBind() {
        // This uses the default cacheFirst = true, so a cached user is enough. If no user can be
        // obtained, nothing is bound or reported.
        val user = getUserInfo() ?: return
        withContext(Dispatchers.Main) {
            PushService.bind(user.userId)
            StatisticUtil.updateUserId(user.userId, user.mobile)
            // A null userId reaches mPaaS as an empty string, while bind and updateUserId receive
            // it as is.
            MPaasService.reportUserLogin(user.userId ?: "")
        }
    }


    /**
     * 请求授权码
     * 使用应用ID和重定向URI请求授权码
     *
     * @param appId 应用ID
     * @param redirectUri 重定向URI
     * @return Map<String, Any>? 授权码响应数据
     */
    suspend fun getAuthCode(appId: String, redirectUri: String): Map<String, Any>? {
        val req = AuthCodeReq(appId, redirectUri)
        // Unlike getUserInfo, this catches nothing, so network or parsing errors reach the caller.
        return iSanyService.requestAuthCode(req)
    }

    /**
     * 发送手机验证码
     * 向指定手机号发送验证码
     *
     * @param phoneNo 手机号码
     * @return Any? 发送结果
     */
    suspend fun sendVerificationCode(phoneNo: String) = service.sendPhoneCaptcha(phoneNo)


    /**
     * 获取用户信息
     * 优先从本地缓存读取，如果缓存无效则从服务器获取
     *
     * @param cacheFirst 是否优先读取本地缓存
     * @return UserInfoResp? 用户信息对象，如果获取失败则返回null
     */
    suspend fun getUserInfo(cacheFirst: Boolean = true): UserInfoResp? {
        var user: UserInfoResp? = null

        // 从本地缓存读取用户信息
        if (cacheFirst) {
            try {
                // A missing key reads as the default "". Any read or parse failure is swallowed,
                // leaving user null so the server is asked instead.
                val userStr = DataStoreUtils.get("user_info", "")
                user = GsonUtils.fromJson(userStr, UserInfoResp::class.java)
            } catch (e: Exception) {
            }
        }

        // 如果本地缓存无效，则从服务器获取
        if (user == null) {
            try {
                // With cacheFirst = false this request always runs. If it throws, null is returned
                // and the cache is left untouched.
                user = iSanyService.getUserInfo()
            } catch (e: Exception) {
                return null
            }

            // 更新本地缓存
            try {
                // A failed cache write is ignored, and the fetched user is still returned.
                DataStoreUtils.put("user_info", GsonUtils.toJson(user))
            } catch (e: Exception) {

            }
        }
        return user
    }


    /**
     * 登录
     *
     * @param req 登录请求参数
     * @return NetResult<LoginResp> 登录响应结果
     */
    suspend fun login(req: LoginReq): NetResult<LoginResp> = service.login(req)

    /**
     * 退出登录
     *
     * @return Boolean 接口返回结果
     */
    suspend fun checkLoginStatus() = service.logout()

    /**
     * 刷新令牌
     * 异步刷新用户的访问令牌
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun refreshToken() {
        // This is launched in GlobalScope, so it outlives any screen and returns at once; callers
        // cannot await it or see its outcome.
        GlobalScope.launch {
            val refreshTokenStr = DataStoreUtils.get("user_refresh_token", "")
            SLog.i(TAG, "refreshToken: ${if (refreshTokenStr.isEmpty()) "" else "***"}")
            // Without a stored refresh token no request is made.
            if (refreshTokenStr.isEmpty()) return@launch

            try {
                // 调用刷新令牌接口
                val token = iSanyService.refreshTokenV2(refreshTokenStr)

                SLog.i(TAG, "refreshNewToken: ${if (token.refreshToken.isNullOrEmpty()) "" else "***"}")
                SLog.i(TAG, "NewToken: ${if (token.accessToken.isNullOrEmpty()) "" else "***"}")
                // 更新本地存储的令牌
                if (!token.accessToken.isNullOrEmpty()) {
                    DataStoreUtils.put("user_token", token.accessToken)
                }
                if (!token.refreshToken.isNullOrEmpty()) {
                    DataStoreUtils.put("user_refresh_token", token.refreshToken)
                }
            } catch (e: Exception) {

            }
        }
    }


    companion object {
        /**
         * 日志标签
         */
        private const val TAG = "LoginRepository"

    }
}
