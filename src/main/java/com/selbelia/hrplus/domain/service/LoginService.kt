/*
 * Declares login, token and user-info operations, with a companion object that forwards each to
 * the LoginService that Router registers under "default", looked up again on every call. Most
 * queries come in a suspend form and a blocking Sync form. With no implementation registered,
 * Boolean queries return false, token queries return an empty string, nullable queries return null
 * and the other calls do nothing.
 */
package com.selbelia.hrplus.domain.service

import androidx.lifecycle.LifecycleOwner
import com.sankuai.waimai.router.Router
import com.selbelia.hrplus.domain.service.bean.UserInfo

interface LoginService {
    suspend fun isLogin(): Boolean
    /**
     * This is the blocking counterpart of isLogin, and getToken and getUserInfo pair the same way.
     */
    fun isLoginSync(): Boolean

    suspend fun getToken(): String
    fun getTokenSync(): String

    suspend fun getUserInfo(): UserInfo?
    fun getUserInfoSync(): UserInfo?
    suspend fun refreshUserInfo()

    /**
     * The defaults declared here carry over to the companion override, so LoginService.login() can
     * be called with no arguments.
     */
    fun login(owner: LifecycleOwner? = null, msg: String? = null, callback: ((Boolean) -> Unit)? = null)


    fun forceLoginOut()

    fun listenLoginState(owner: LifecycleOwner? = null, callback: ((Boolean) -> Unit)? = null)

    suspend fun getAuthCode(appId: String, redirectUri: String): Map<String, Any>?

    suspend fun checkPushBind()
    fun refreshToken()


    companion object : LoginService {
        override suspend fun isLogin(): Boolean {
            val service: LoginService? = Router.getService(LoginService::class.java, "default")
            // The result is false when Router finds no service, so a missing login implementation
            // reads as logged out.
            return service?.isLogin() ?: false
        }

        override fun isLoginSync(): Boolean {
            val service: LoginService? = Router.getService(LoginService::class.java, "default")
            return service?.isLoginSync() ?: false
        }

        override suspend fun getToken(): String {
            val service: LoginService? = Router.getService(LoginService::class.java, "default")
            // An empty string also stands for no registered service, so callers cannot tell it
            // from an empty token returned by the implementation.
            return service?.getToken() ?: ""
        }

        override fun getTokenSync(): String {
            val service: LoginService? = Router.getService(LoginService::class.java, "default")
            return service?.getTokenSync() ?: ""
        }

        override suspend fun getUserInfo(): UserInfo? {
            val service: LoginService? = Router.getService(LoginService::class.java, "default")
            // Null may mean either no service or no user info from the implementation.
            return service?.getUserInfo()
        }

        override fun getUserInfoSync(): UserInfo? {
            val service: LoginService? = Router.getService(LoginService::class.java, "default")
            return service?.getUserInfoSync()
        }

        override suspend fun refreshUserInfo() {
            val service: LoginService? = Router.getService(LoginService::class.java, "default")
            service?.refreshUserInfo()
        }

        override fun login(owner: LifecycleOwner?, msg: String?, callback: ((Boolean) -> Unit)?) {
            val service: LoginService? = Router.getService(LoginService::class.java, "default")
            service?.login(owner, msg, callback)
        }

        override fun forceLoginOut() {
            val service: LoginService? = Router.getService(LoginService::class.java, "default")
            service?.forceLoginOut()
        }

        override fun listenLoginState(owner: LifecycleOwner?, callback: ((Boolean) -> Unit)?) {
            val service: LoginService? = Router.getService(LoginService::class.java, "default")
            service?.listenLoginState(owner, callback)
        }

        override suspend fun getAuthCode(appId: String, redirectUri: String): Map<String, Any>? {
            val service: LoginService? = Router.getService(LoginService::class.java, "default")
            // The result is null when no service is registered, and the map's keys come from the
            // implementation.
            return service?.getAuthCode(appId, redirectUri)
        }

        override suspend fun checkPushBind() {
            val service: LoginService? = Router.getService(LoginService::class.java, "default")
            service?.checkPushBind()
        }

        override fun refreshToken() {
            val service: LoginService? = Router.getService(LoginService::class.java, "default")
            service?.refreshToken()
        }

    }
}
