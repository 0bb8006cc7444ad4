/*
 * Gives the one-key login SDK's TokenCallback empty default handlers, so a subclass overrides only
 * the events it needs. Back-press and other-login-way events are just logged. A token failure is
 * logged and toasted. A successful token is ignored unless a subclass overrides
 * onTokenSuccessResult.
 */
package com.selbelia.hrplus.login

import android.content.Context
import com.rich.oauth.callback.TokenCallback
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.login.ui.LoginActivity
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import org.json.JSONObject

open class TokenCallbackAdapter : TokenCallback {
    override fun onLoginClickStart(context: Context?, json: JSONObject?) {
    }

    override fun onCheckboxChecked(context: Context?, json: JSONObject?) {
    }

    override fun onBackPressedListener() {
        SLog.i("OnekeyLoginHelper", "返回按钮点击回调")
    }

    override fun onLoginClickComplete(context: Context?, json: JSONObject?) {
    }

    override fun onOtherLoginWayResult() {
        SLog.i("OnekeyLoginHelper", "使用其他方式登录回调")
    }

    /**
     * Left empty here, so the received token and carrier are dropped unless a subclass overrides
     * this.
     */
    open override fun onTokenSuccessResult(token: String, carrier: String) {
    }

    /**
     * Always shows the generic one-key error toast. The raw error text is shown as a second toast
     * only when LoginActivity.showErrorDetail is set.
     */
    override fun onTokenFailureResult(error: String) {
        SLog.e("OnekeyLoginHelper", "onTokenFailureResult" + error)
        ToastUtil.showCustomToast(R.string.one_key_err.resToString())
        if (LoginActivity.showErrorDetail) {
            ToastUtil.showCustomToast(error)
        }
    }

}
