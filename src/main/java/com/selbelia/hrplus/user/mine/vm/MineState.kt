/*
 * Holds one Async result per action (logout, user info, verification, captcha and phone update),
 * each starting as Async.Uninitialized.
 */
package com.selbelia.hrplus.user.mine.vm

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.domain.service.bean.UserInfo

data class MineState(
    val loginOut: Async<Boolean?> = Async.Uninitialized,
    val getUserInfo: Async<UserInfo?> = Async.Uninitialized,
    val userVerification: Async<String?> = Async.Uninitialized,
    val captcha: Async<Any?> = Async.Uninitialized,
    val updatePhone: Async<Any?> = Async.Uninitialized,
)
