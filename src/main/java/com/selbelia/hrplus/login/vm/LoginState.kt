/*
 * Holds the login screen's state as one immutable snapshot, with each field tracking one async
 * operation and starting as Async.Uninitialized until that operation begins.
 */
package com.selbelia.hrplus.login.vm

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.login.bean.LoginResp
import com.selbelia.hrplus.login.bean.UserInfoResp
import com.selbelia.hrplus.net.NetResult

data class LoginState(
    val login: Async<NetResult<LoginResp>> = Async.Uninitialized,
    val userInfo: Async<UserInfoResp> = Async.Uninitialized,
    val agreePrivacy: Async<Boolean> = Async.Uninitialized,
    val getCapcha: Async<Any> = Async.Uninitialized,
    val lastLogin: Async<String> = Async.Uninitialized
)
