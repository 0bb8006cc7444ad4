/*
 * Retrofit service for account actions: logout, a security verification, submitting a phone
 * update, requesting a captcha, and paged order queries. All five calls suspend and return
 * nullable types, so callers must handle a null result.
 */
package com.selbelia.hrplus.user.mine.api

import com.selbelia.hrplus.net.NetNullable
import com.selbelia.hrplus.user.mine.bean.OrdersReq
import com.selbelia.hrplus.user.mine.bean.OrdersResp
import com.selbelia.hrplus.user.mine.bean.UpdatePhoneReq
import com.selbelia.hrplus.user.mine.bean.VerifyReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MineApi {
    /**
     * The paths are relative and resolve against the Retrofit base URL.
     */
    @GET("galaxy/mobile/user/logout")
    suspend fun logout(): Boolean?

    @POST("galaxy/mobile/user/security/verification")
    suspend fun verifySecurity(@Body req: VerifyReq): String?

    @POST("galaxy/mobile/user/security/submit")
    suspend fun submitPhoneUpdate(@Body req: UpdatePhoneReq): Any?

    @NetNullable
    @POST("galaxy/mobile/user/security/captcha")
    suspend fun requestCaptcha(@Body req: UpdatePhoneReq): Boolean?

    @POST("order/query-by-page")
    suspend fun queryOrdersByPage(@Body req: OrdersReq): OrdersResp?
}
