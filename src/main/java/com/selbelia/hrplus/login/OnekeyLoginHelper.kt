/*
 * Runs the one-key phone-number login through RichAuth. onekeyLogin first checks READ_PHONE_STATE
 * and, when it is missing, asks for it behind an explanatory dialog. Then onekey runs preLogin,
 * and on success login2 opens the authorization page styled by buildUiConfig. The caller's
 * TokenCallback is handed to RichAuth.login unchanged. Pre-login failures never reach it and are
 * turned into toasts from the JSON error code instead. The helper holds no state, so each login
 * builds a fresh UI config and custom header view.
 */
package com.selbelia.hrplus.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.rich.oauth.callback.PreLoginCallback
import com.rich.oauth.callback.TokenCallback
import com.rich.oauth.core.RichAuth
import com.rich.oauth.core.UIConfigBuild
import com.selbelia.hrplus.common.widget.rationel.CommonDialogContent
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.login.ui.LoginActivity
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.permission.LaunchPermissionUtils
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.resToString
import org.json.JSONObject
import java.util.Locale

class OnekeyLoginHelper {


    /**
     * 创建自定义布局
     */
    private fun createAuthContentView(context: Context, layoutId: Int): View {
        // -1 is MATCH_PARENT, so the container fills the page and only serves as the parent for
        // inflating the layout's params.
        val authContainer = RelativeLayout(context)
        authContainer.layoutParams = RelativeLayout.LayoutParams(-1, -1)

        // With attachToRoot false, the inflated view gets RelativeLayout params but is not added
        // to the container. The container itself is then dropped.
        val authLayout =
            LayoutInflater.from(context).inflate(layoutId, authContainer, false)

        // The layout root must be a RelativeLayout, or this cast throws. The layout must also
        // contain iv_close for the next line.
        val view = authLayout as RelativeLayout
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            RichAuth.getInstance().closeOauthPage()
        }

        return view
    }

    /**
     * 授权页UI配置
     */
    fun buildUiConfig(activity: Activity): UIConfigBuild? {
        val builder = UIConfigBuild.Builder().apply {
            setAuthContentView(createAuthContentView(activity, R.layout.login_oauth_root_view))
            setStatusBar(Color.TRANSPARENT, true)
            setFitsSystemWindows(true)
            setNumberColor(com.selbelia.resource.R.color.c_21252E.getColorRes())
            setNumberSize(32, false)
            setNumberOffsetX(0)
            setNumFieldOffsetY_B(197)
            setLoginBtnBg(com.selbelia.resource.R.drawable.pwd_submit)
            setLoginBtnText(com.selbelia.resource.R.string.one_key_login.resToString())
            setLoginBtnTextSize(15)
            setLoginBtnTextBold(false)
            // Converts the screen width from px to dp and subtracts 80, which matches the 40 dp
            // left and right margins below. For example, a 1080 px screen at density 3 gives 360
            // dp, so the button is 280 dp wide.
            setLoginBtnWidth(SizeUtils.px2dp(ScreenUtils.getAppScreenWidth().toFloat()) - 80)
            setLoginBtnHight(48)
            setLoginBtnTextColor(android.R.color.white.getColorRes())
            setLogBtnOffsetY_B(57)
            setLogBtnMarginLeft(40)
            setLogBtnMarginRight(40)
            setProtocolSelected(false)
            setCheckTipText(com.selbelia.resource.R.string.one_key_tick_prompt.resToString())

            setProtocol(com.selbelia.resource.R.string.user_agreement2.resToString(), NetUtils.agreementUrl)
            setSecondProtocol(com.selbelia.resource.R.string.privacy_policy2.resToString(), NetUtils.privacyUrl)
            // The escaped \$ keeps Kotlin from reading a string template, so the literal $$…$$
            // markers reach the SDK as part of the text.
            setPrivacyContentText(com.selbelia.resource.R.string.one_key_read_and_agree.resToString() + "\$\$运营商条款\$\$")
            setPrivacyBookSymbol(true)
            setPrivacyAnimationBoolean(true)
            setPrivacyColor(com.selbelia.resource.R.color.c_0076FF.getColorRes(), com.selbelia.resource.R.color.c_7D8592.getColorRes())
            setPrivacyOffsetY_B(135)
            setPrivacyMarginLeft(40)
            setPrivacyMarginRight(40)
            setPrivacyTextSize(13)
            setIsGravityCenter(false)

            setCheckBoxLocation(1)
            setCheckBoxImageWidth(35)
            setCheckBoxImageheight(35)

            setPrivacyNavBgColor(android.R.color.white.getColorRes())
            setPrivacyNavTextColor(com.selbelia.resource.R.color.c_0A1629.getColorRes())
            setPrivacyNavTextSize(20)
            setPrivacyNavReturnBackClauseLayoutResID(R.layout.login_onekey_privacy_title_layout)

            // Window mode uses the full screen width in dp and a fixed height of 313. The chained
            // calls continue on the builder that each setter returns.
            setAuthPageWindowMode(true).
                setAuthPageWindowWith(SizeUtils.px2dp(ScreenUtils.getAppScreenWidth().toFloat()))
                .setAuthPageWindowHight(313)
                .setAuthPageWindowOffsetX(0)
                .setAuthPageWindowOffsetY(0)
                .setAuthPageWindowBottom(0)
                .setBackButton(true)

            setAuthPageActIn("in_activity", "out_activity")
            setAutoClosAuthPage(false)

            // The check is an exact Locale equality with Locale.ENGLISH, which has no country. An
            // app locale of en_US therefore gives 0.
            setAppLanguageType(if (LanguageUtils.getAppContextLanguage() == Locale.ENGLISH) 2 else 0)

        }
        return builder.build()
    }

    /**
     * preLogin answers asynchronously, so the activity may already be closing by then. In that
     * case no authorization page is opened and the callback is never called.
     */
    private fun login2(act: Activity, callback: TokenCallback) {
        if (act.isDestroyed || act.isFinishing) {
            return
        }
        RichAuth.getInstance().login(act, callback, buildUiConfig(act))
    }

    /**
     * Login only starts after preLogin succeeds. On failure the user sees a toast, and the
     * TokenCallback is not called.
     */
    private fun onekey(activity: Activity, callback: TokenCallback) {
        RichAuth.getInstance().preLogin(activity, object : PreLoginCallback {
            override fun onPreLoginFailure(errorMsg: String) {
                SLog.w(TAG, "预登录失败:$errorMsg")
                try {
                    // A message that is not valid JSON leaves obj null. The code is then null and
                    // gets the generic message.
                    var obj: JSONObject? = null
                    try {
                        obj = JSONObject(errorMsg)
                    } catch (ignored: Exception) {
                    }
                    // JSONObject.get throws when the code key is missing. The outer catch then
                    // shows the generic message instead.
                    val code = obj?.get("code")
                    var msg = ""
                    // The code is compared with Int literals. Only 81010 and 102103 get their own
                    // messages; every other value gets the generic one.
                    when (code) {
                        81010 -> {
                            msg = com.selbelia.resource.R.string.one_key_err_operators.resToString()
                        }

                        102103 -> {
                            msg = com.selbelia.resource.R.string.one_key_err_cellular.resToString()
                        }

                        else -> {
                            msg = com.selbelia.resource.R.string.one_key_err.resToString()
                        }
                    };
                    ToastUtil.showToastWithOffset(msg)
                } catch (e: Exception) {
                    ToastUtil.showToastWithOffset(com.selbelia.resource.R.string.one_key_err.resToString())
                }

                // When this flag is set, the raw SDK error is shown as a second toast after the
                // friendly message.
                if (LoginActivity.showErrorDetail) {
                    ToastUtil.showToastWithOffset(errorMsg)
                }
            }

            override fun onPreLoginSuccess() {
                SLog.i(TAG, "预登录成功")
                login2(activity, callback)
            }
        })
    }

    fun onekeyLogin(
        act: Activity,
        callback: TokenCallback
    ) {
        if (PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            onekey(act, callback)
        } else {
            // 弹窗说明权限用途
            CommonDialogContent().init(act,
                com.selbelia.resource.R.string.one_key_permission_purpose.resToString(),
                com.selbelia.resource.R.string.one_key_permission_desc.resToString(),
                Pair(
                    StringUtils.getString(android.R.string.ok),
                    object : View.OnClickListener {
                        override fun onClick(view: View) {

                            // This is read before the request. It is true when the system would
                            // show a rationale, meaning the permission was denied before but not
                            // permanently.
                            val hasPermissionForever =
                                Build.VERSION.SDK_INT >= 23 && act.shouldShowRequestPermissionRationale(
                                    Manifest.permission.READ_PHONE_STATE
                                )
                            PermissionUtils
                                .permission(Manifest.permission.READ_PHONE_STATE)
                                .callback(object : PermissionUtils.SingleCallback {
                                    override fun callback(
                                        isAllGranted: Boolean,
                                        granted: MutableList<String>,
                                        deniedForever: MutableList<String>,
                                        denied: MutableList<String>
                                    ) {
                                        if (isAllGranted) {
                                            onekey(act, callback)
                                        } else if (deniedForever.isNotEmpty() && !hasPermissionForever) {
                                            LaunchPermissionUtils.launchSettings()
                                        }
                                    }

                                })
                                .rationale { activity, chain -> chain.again(true) }
                                .request()
                        }

                    }),
                Pair(
                    StringUtils.getString(android.R.string.cancel),
                    object : View.OnClickListener {
                        // Cancelling closes the dialog without calling the TokenCallback.
                        override fun onClick(view: View) {
                            // nothing to do
                        }
                    })
            ).show()
        }
    }

    companion object {
        /**
         * Log tag used for the pre-login results above.
         */
        const val TAG = "OnekeyLoginHelper"
    }


}
