/*
 * Drives the login screen: it asks the repository to send a verification code or log in, reads the
 * stored last account and privacy-consent flag, and writes each result into a LoginState field
 * through copy.
 */
package com.selbelia.hrplus.login.vm

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.login.bean.LoginReq
import com.selbelia.hrplus.login.repository.LoginRepository
import com.selbelia.hrplus.storage.DataStoreUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginViewModel(
  private val repository: LoginRepository
) : BaseViewModel<LoginState>(LoginState()) {

  /**
   * 检查推送绑定
   */
  fun checkPushBind() {
    // Runs in GlobalScope, so this call is not cancelled when the view model is cleared.
    GlobalScope.launch { repository.checkPushBind() }
  }

  /**
   * 发送验证码
   */
  fun getCapcha(phoneNo: String) {
    suspend {
      repository.sendVerificationCode(phoneNo)
    }.then { copy(getCapcha = it) }
  }

  /**
   * 读取记住的登录工号
   */
  fun getLastLoginAccount() {
    launch {
      val lastLoginAccount = DataStoreUtils.get("last_login_account", "")
      setState { copy(lastLogin = Async.Success(lastLoginAccount)) }
    }
  }

  /**
   * 读取是否同意了隐私协议
   */
  fun isAgreePrivacy() {
    launch {
      // Reads false when no consent has been stored yet.
      val isAgreePrivacy = DataStoreUtils.get("agree_privacy", false)
      setState { copy(agreePrivacy = Async.Success(isAgreePrivacy)) }
    }
  }

  /**
   * 登录
   */
  fun login(req: LoginReq) {
    suspend {
      // The then block copies the result into the login field of the state.
      repository.login(req)
    }.then { copy(login = it) }
  }
}
