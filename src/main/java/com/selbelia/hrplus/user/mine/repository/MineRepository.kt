/*
 * Thin suspend wrappers for the mine screen. They build request beans and forward them to a
 * MineApi service that is created lazily, covering phone changes, paged orders, logout and
 * password checks. Changing the phone uses two calls. updatePhone sends key and phone without a
 * code to requestCaptcha. confirmPhoneUpdate later sends the same pair with the code to
 * submitPhoneUpdate.
 */
package com.selbelia.hrplus.user.mine.repository

import com.selbelia.hrplus.user.mine.api.MineApi
import com.selbelia.hrplus.user.mine.bean.OrdersReq
import com.selbelia.hrplus.user.mine.bean.UpdatePhoneReq
import com.selbelia.hrplus.user.mine.bean.VerifyReq
import retrofit2.Retrofit

class MineRepository constructor(private val retrofit: Retrofit) {

    private val service: MineApi by lazy { retrofit.create(MineApi::class.java) }

    /**
     * 检测手机号是否存在
     * @param key 验证key
     * @param phone 手机号
     */
    suspend fun updatePhone(key: String, phone: String) = service.requestCaptcha(UpdatePhoneReq(key = key, phone = phone))

    // 每页固定10条
    suspend fun getOrders(orderStatus: Int, pageNum: Int) = service.queryOrdersByPage(OrdersReq(orderStatus, pageNum, 10))

    suspend fun logout() = service.logout()

    /**
     * @param key 验证码验证成功后生成的key
     * @param phone 手机号
     * @param code 验证码
     */
    suspend fun confirmPhoneUpdate(key: String,phone:String,code:String) = service.submitPhoneUpdate(UpdatePhoneReq(key = key,code = code,phone = phone))

    /**
     * The password goes to verifySecurity as it is, wrapped in VerifyReq.
     */
    suspend fun verifyPassword(password: String) = service.verifySecurity(VerifyReq(password))
}
