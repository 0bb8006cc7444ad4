/*
 * Holds routing requests behind a one-key phone-number login. It asks for READ_PHONE_STATE on the
 * top activity, then runs a RichAuth pre-login, and only if that succeeds opens the one-key login
 * screen through startOneKeyLogin. The same UriCallback is handed down this chain, and exactly one
 * callback decides the request's fate. A denied permission, a failed pre-login or choosing another
 * login way forwards the request with onNext. A token result or back press ends it with
 * CODE_REDIRECT.
 */
package com.selbelia.hrplus.login.interceptors

import android.Manifest
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.rich.oauth.callback.PreLoginCallback
import com.rich.oauth.callback.TokenCallback
import com.rich.oauth.core.RichAuth
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import com.selbelia.hrplus.common.helper.PermissionHelper
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.login.OnekeyLoginHelper
import org.json.JSONObject

class LoginInterceptor : UriInterceptor {

  companion object {
    const val TAG = "LoginInterceptor"
  }

  /**
   * Each branch below either calls the callback or passes it to startOneKeyLogin. A branch that
   * did neither would leave the request pending.
   */
  override fun intercept(request: UriRequest, callback: UriCallback) {
    // 获取读取手机状态权限后进行一键登录预取号
    val activity = ActivityUtils.getTopActivity()
    PermissionHelper.requestPermission(activity, object : PermissionUtils.SimpleCallback {
      override fun onGranted() {

        RichAuth.getInstance().preLogin(activity, object : PreLoginCallback {
          override fun onPreLoginSuccess() {
            SLog.i(TAG, "预登录成功")
            startOneKeyLogin(callback)
            // The request stays pending while the one-key login flow runs; that flow's result
            // completes it.
          }

          override fun onPreLoginFailure(errorMsg: String) {
            SLog.w(TAG, "预登录失败:${errorMsg}")
            callback.onNext()
          }
        })
      }

      override fun onDenied() {
        callback.onNext()
      }
    }, Manifest.permission.READ_PHONE_STATE)
  }

  private fun startOneKeyLogin(callback: UriCallback) {

    // The top activity is looked up again here, so it can differ from the one used for the
    // permission request if the screen changed in between.
    val activity = ActivityUtils.getTopActivity()
    RichAuth.getInstance().login(activity, object : TokenCallback {
      override fun onTokenSuccessResult(token: String, carrier: String) {
        // The token is only logged, masked as "***" or empty. It is neither stored nor passed on
        // here.
        SLog.i(TAG, "token:${if (token.isEmpty()) "" else "***"}")
        callback.onComplete(UriResult.CODE_REDIRECT)
      }

      override fun onTokenFailureResult(error: String) {
        SLog.e(TAG, "onTokenFailureResult${error}")
        callback.onComplete(UriResult.CODE_REDIRECT)
      }

      // Of all TokenCallback results, only this one forwards the original request; token success,
      // failure and back press complete it with 301 without onNext.
      override fun onOtherLoginWayResult() {
        SLog.i(TAG, "使用其他方式登录回调")
        // 跳转下一个页面
        callback.onNext()
      }

      override fun onBackPressedListener() {
        SLog.i(TAG, "返回按钮点击回调")
        callback.onComplete(UriResult.CODE_REDIRECT)

      }

      override fun onLoginClickStart(ctx: Context?, rawJSON: JSONObject?) {

      }


      override fun onLoginClickComplete(ctx: Context?, rawJSON: JSONObject?) {

      }

      override fun onCheckboxChecked(ctx: Context?, rawJSON: JSONObject?) {
      }
    }, OnekeyLoginHelper().buildUiConfig(activity))
  }
}
