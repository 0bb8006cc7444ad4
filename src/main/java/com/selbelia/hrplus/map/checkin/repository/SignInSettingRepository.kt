/*
 * Keeps sign-in settings in two places: the config object is read and saved through the remote
 * settings API, while the auto sign-in and auto sign-out switches are stored locally through
 * DataStoreUtils under the companion's keys. The companion getters need no instance, and each
 * returns true when nothing has been stored.
 */
package com.selbelia.hrplus.map.checkin.repository

import com.selbelia.hrplus.map.checkin.api.SignSettingApi
import com.selbelia.hrplus.map.checkin.bean.SignConfigBean
import com.selbelia.hrplus.storage.DataStoreUtils
import retrofit2.Retrofit

class SignInSettingRepository(val retrofit: Retrofit) {

    private val api by lazy {
        retrofit.create(SignSettingApi::class.java)
    }

    /**
     * If queryConfig yields null, a default SignConfigBean is returned instead, so the result is
     * never null.
     */
    suspend fun fetchSignConfig(): SignConfigBean = api.queryConfig() ?: SignConfigBean()

    suspend fun saveSignConfig(body: SignConfigBean): Any? = api.editConfig(body)

    suspend fun setAutoSignIn(state: Boolean) {
        DataStoreUtils.put(AUTO_SIGN_IN_KEY, state)
    }

    suspend fun setAutoSignOut(state: Boolean) {
        DataStoreUtils.put(AUTO_SIGN_OUT_KEY, state)
    }

    companion object {
        const val SIGN_SETTING_CONFIG_KEY = "sign_setting_config"
        const val AUTO_SIGN_IN_KEY = "auto_sign_in"
        const val AUTO_SIGN_OUT_KEY = "auto_sign_out"

        suspend fun getSignSettingConfig(): Boolean {
            return DataStoreUtils.get(SIGN_SETTING_CONFIG_KEY, true)
        }

        suspend fun autoSignIn(): Boolean {
            return DataStoreUtils.get(AUTO_SIGN_IN_KEY, true)
        }

        suspend fun autoSignOut(): Boolean {
            return DataStoreUtils.get(AUTO_SIGN_OUT_KEY, true)
        }
    }

}
