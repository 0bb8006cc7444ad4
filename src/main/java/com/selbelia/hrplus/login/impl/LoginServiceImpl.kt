/*
 * Keeps the signed-in user's session: the token and the user JSON are stored in DataStoreUtils
 * under "user_token" and "user_info", and parsed user info is also held through a weak reference
 * so repeated reads can skip parsing. Login state travels over a LiveDataBus channel: login and
 * listenLoginState subscribe to it, and postLoginStatus publishes to it. Each Sync method wraps
 * its suspend counterpart in runBlocking, so it blocks the calling thread. forceLoginOut clears
 * caches and stored credentials in a background coroutine.
 */
package com.selbelia.hrplus.login.impl

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.domain.service.FloatAppService
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.MPaasService
import com.selbelia.hrplus.domain.service.PushService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.domain.service.WebService
import com.selbelia.hrplus.domain.service.bean.UserInfo
import com.selbelia.hrplus.login.bean.UserInfoResp
import com.selbelia.hrplus.login.repository.LoginRepository
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.storage.DataStoreUtils
import com.selbelia.hrplus.utils.BadgeUtils
import com.selbelia.hrplus.utils.LiveDataBus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.lang.ref.WeakReference
import org.jaaksi.rxcache.RxCache
import org.koin.core.context.GlobalContext

@RouterService(
    key = ["default"],
    interfaces = [LoginService::class],
    singleton = true
)
class LoginServiceImpl : LoginService {

    /**
     * The object may be collected at any time, and callers then fall back to storage.
     * getUserInfoWithoutNet and getUserInfo set it; forceLoginOut and refreshUserInfo clear it.
     */
    var userInfoWeakReference: WeakReference<UserInfo>? = null

    /**
     * Reads only local storage and never the repository. Returns null when nothing is stored or
     * the JSON fails to parse, and caches a successful parse.
     */
    private suspend fun getUserInfoWithoutNet(): UserInfo? {
        userInfoWeakReference?.get()?.let { return it }

        val userJson = DataStoreUtils.get("user_info", "")
        if (userJson.isEmpty()) {
            return null
        }

        return try {
            GsonUtils.fromJson(userJson, UserInfo::class.java)
                .also { userInfoWeakReference = WeakReference<UserInfo>(it) }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val KEY_EVENT_LOGIN_STATUS = "login_status"

        /**
         * When owner is null, the top activity is used if it is a LifecycleOwner. Without an owner
         * or a callback, nothing is registered. The observer is tied to the owner's lifecycle.
         */
        fun observeLoginState(owner: LifecycleOwner?, callback: ((isLogin: Boolean) -> Unit)?) {
            val lifecycleOwner = owner ?: (ActivityUtils.getTopActivity() as? LifecycleOwner)
            if (lifecycleOwner == null) return

            callback ?: return

            LiveDataBus.get().with(KEY_EVENT_LOGIN_STATUS, Boolean::class.java).observe(lifecycleOwner) {
                callback(it)
            }
        }

        fun postLoginStatus(isLogin: Boolean) {
            LiveDataBus.get().with(KEY_EVENT_LOGIN_STATUS).postValue(isLogin)
        }
    }

    override fun login(
        owner: LifecycleOwner?,
        msg: String?,
        callback: ((isLogin: Boolean) -> Unit)?
    ) {
        // The observer is registered before the login page opens, so a status later posted through
        // postLoginStatus reaches the callback.
        observeLoginState(owner, callback)

        // Open the login page as the root of a fresh task
        RouterUtils.go(
            "/user/login",
            null,
            0,
            bundleOf(
                "message" to msg,
            ),
            mapOf(
                "com.sankuai.waimai.router.activity.flags" to (Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        )
    }

    override fun listenLoginState(
        owner: LifecycleOwner?,
        callback: ((isLogin: Boolean) -> Unit)?
    ) {
        observeLoginState(owner, callback)
    }

    override fun forceLoginOut() {
        SLog.i("LoginServiceImpl", "clear login data")

        // The coroutine fills this in. If parsing fails it stays null, and the push unbind below
        // is skipped.
        var userInfo: UserInfoResp? = null

        // Runs asynchronously, so forceLoginOut returns before the credentials are cleared, and
        // isLogin called right afterwards may still see the old token. hideFloat and clearBadges
        // run immediately on the caller's thread.
        GlobalScope.launch {
            RxCache.remove("home")
            RxCache.remove("myApps")
            WebService.clearCache()
            // The stored user must be read here, before "user_info" is blanked further down.
            try {
                userInfo = GsonUtils.fromJson(
                    DataStoreUtils.get(
                        "user_info",
                        ""
                    ), UserInfoResp::class.java
                )
            } catch (e: Exception) {
            }

            // A step that throws is logged and the cleanup goes on with the next step, so
            // "user_token" is still blanked when an earlier step fails.
            try {
                FloatAppService.deleteAllFloatApp()
            } catch (e: Exception) {
                SLog.i("LoginServiceImpl", "deleteAllFloatApp failed: ${e.message}")
            }

            try {
                DataStoreUtils.put("user_token", "")
            } catch (e: Exception) {
                SLog.i("LoginServiceImpl", "clear user_token failed: ${e.message}")
            }

            try {
                DataStoreUtils.put("user_info", "")
            } catch (e: Exception) {
                SLog.i("LoginServiceImpl", "clear user_info failed: ${e.message}")
            }

            try {
                DataStoreUtils.put("user_refresh_token", "")
            } catch (e: Exception) {
                SLog.i("LoginServiceImpl", "clear user_refresh_token failed: ${e.message}")
            }

            try {
                // If any call in this block throws, the later calls are skipped, including
                // clearing userInfoWeakReference.
                userInfo?.let {
                    PushService.unBind(it.userId)
                }
                StatisticUtil.updateUserId(null, null)
                MPaasService.reportUserLogin(null)
                userInfoWeakReference = null
            } catch (e: Exception) {
            }
        }
        FloatAppService.hideFloat()
        BadgeUtils.clearBadges()
    }

    override suspend fun getAuthCode(appId: String, redirectUri: String): Map<String, Any>? {
        return GlobalContext.get().get<LoginRepository>()
            .getAuthCode(appId, redirectUri)
    }

    /**
     * An empty string means there is no token, and isLogin relies on that.
     */
    override suspend fun getToken(): String {
        return DataStoreUtils.get("user_token", "")
    }

    override fun getTokenSync(): String {
        return runBlocking {
            return@runBlocking getToken()
        }
    }

    /**
     * Unlike getUserInfoWithoutNet, this falls back to the repository when nothing is stored.
     */
    override suspend fun getUserInfo(): UserInfo? {
        userInfoWeakReference?.get()?.let { return it }

        var userJson = DataStoreUtils.get("user_info", "")

        var realUserInfo: UserInfoResp? = null

        if (userJson.isEmpty()) {
            realUserInfo = GlobalContext.get().get<LoginRepository>()
                .getUserInfo()

            // The fetched response is serialized so that it goes through the same parse path as
            // stored JSON.
            userJson = GsonUtils.toJson(realUserInfo)
        }

        val userInfo = try {
            GsonUtils.fromJson(userJson, UserInfo::class.java)
        } catch (e: Exception) {
            null
        }

        // When nothing was fetched, the response type is parsed from the stored JSON. For example,
        // first3Digits "138" and last4Digits "5678" give "138****5678". A missing part appears as
        // the text "null".
        try {
            realUserInfo ?: run {
                realUserInfo =
                    GsonUtils.fromJson(userJson, UserInfoResp::class.java)
            }

            userInfo?.maskMobile = "${realUserInfo?.first3Digits}****${realUserInfo?.last4Digits}"
        } catch (e: Exception) {
        }

        // A null result is wrapped too. Because get() then returns null, the next call reads
        // storage again.
        userInfoWeakReference = WeakReference<UserInfo>(userInfo)

        return userInfo
    }

    /**
     * Uses only local storage, so a missing user yields null instead of a network fetch.
     */
    override fun getUserInfoSync(): UserInfo? {
        return runBlocking {
            return@runBlocking getUserInfoWithoutNet()
        }
    }

    override suspend fun isLogin(): Boolean {
        return getToken().isNotEmpty().also {
            SLog.i("LoginServiceImpl", "isLogin: $it")
        }
    }

    override fun isLoginSync(): Boolean {
        return runBlocking {
            return@runBlocking isLogin()
        }
    }

    /**
     * Fire-and-forget: the refresh is requested only when a non-empty token exists.
     */
    override fun refreshToken() {
        GlobalScope.launch {
            if (isLogin()) {
                GlobalContext.get().get<LoginRepository>().refreshToken()
            }
        }
    }

    override suspend fun refreshUserInfo() {
        // The cache is cleared first, so the next getUserInfo reads storage again instead of
        // returning the old object.
        userInfoWeakReference = null

        GlobalContext.get().get<LoginRepository>().getUserInfo(false)
    }

    override suspend fun checkPushBind() {
        GlobalContext.get().get<LoginRepository>().checkPushBind()
    }
}
