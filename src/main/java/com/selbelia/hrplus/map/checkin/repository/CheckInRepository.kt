/*
 * Wraps the check-in Retrofit API and LoginService behind suspend calls that fetch pre-sign info,
 * the current user, the sign-in Wi-Fi list and send the sign-in request.
 */
package com.selbelia.hrplus.map.checkin.repository

import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.bean.UserInfo
import com.selbelia.hrplus.map.checkin.api.CheckInApi
import com.selbelia.hrplus.map.checkin.bean.CheckInInfoBean
import com.selbelia.hrplus.map.checkin.bean.SignInReq
import com.selbelia.hrplus.map.checkin.bean.SignWifiInfo
import retrofit2.Retrofit

class CheckInRepository(val retrofit: Retrofit) {

    /**
     * The Retrofit proxy is created on first use rather than at construction.
     */
    private val api by lazy {
        retrofit.create(CheckInApi::class.java)
    }

    suspend fun fetchCheckInInfo(): CheckInInfoBean = api.getSignPre()

    suspend fun fetchUserInfo(): UserInfo? = LoginService.getUserInfo()

    // Relies on the API's default request argument.
    suspend fun fetchSignWifiList(): List<SignWifiInfo> = api.getWifiList()

    /**
     * A null API response is turned into Unit, so callers always get a non-null result.
     */
    suspend fun signIn(req: SignInReq, timestamp: String?): Any = api.signIn(req, timestamp) ?: Unit

}
