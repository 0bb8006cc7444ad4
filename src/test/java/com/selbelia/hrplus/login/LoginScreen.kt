/*
 * Login helpers shared by the tests. They open the login screen as a normal start, fill and submit
 * the password form, call the captcha page's script interface, watch toasts and read the stored
 * token. logIn chains them into a full sign-in, and it needs the mock server to be running.
 */
package com.selbelia.hrplus.login

import android.webkit.WebView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.login.ui.LoginActivity
import com.selbelia.hrplus.login.ui.dialog.PrivacyDialog
import com.selbelia.space.easywork.module.common.constants.LaunchType
import com.selbelia.space.easywork.module.common.help.VerifyInterface
import com.selbelia.space.easywork.module.common.utils.MMKVUtils
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** From the launcher to the login screen (a start after the guide), the privacy dialog agreed. */
fun openLoginScreen(): LoginActivity {
    // Starts a fresh process. Setting the last version to the current one and the launch type to
    // normal skips the guide, so the launcher leads to LoginActivity.
    AppDriver.newProcess()
    MMKVUtils.lastVersion = AppUtils.getAppVersionCode()
    MMKVUtils.launchType = LaunchType.typeNormal
    AppDriver.launcher()
    val login = AppDriver.followNext().get() as LoginActivity
    (ShadowDialog.getLatestDialog() as PrivacyDialog).mBinding.tvAgree.performClick()
    // idle lets the agreement take effect before the screen is used.
    AppDriver.idle()
    return login
}

/** The captcha page's JS interface, as the page calls it (Robolectric's WebView runs no JS). */
val LoginActivity.verifyJs
    get() = shadowOf(binding!!.webContainer.getChildAt(0) as WebView).getJavascriptInterface("VerifyJs") as VerifyInterface

/** Waits for the app's toast (utilcode ToastUtils, a custom view) to show [text]. */
fun toastShown(text: String) = AppDriver.until {
    // A null at any step, such as no toast or no message view, counts as not shown, so until keeps
    // waiting.
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == text
}

/** Types the account and password, ticks the privacy box and submits. */
fun LoginActivity.submitPassword(account: String, password: String) = binding!!.run {
    // The click on llPrivacy ticks the privacy box. It has to come before submit, which otherwise
    // shows a hint dialog instead of the captcha.
    ivAccount.setText(account)
    ivPwd.setText(password)
    llPrivacy.performClick()
    tvSubmit.performClick()
}

/** Logs the seeded user in with password and captcha ticket; returns the stored token. */
fun logIn(): String {
    val login = openLoginScreen()
    login.submitPassword("zhangsan", "Passw0rd!")
    // processSignInfo hands over a ticket as the captcha page does on success. nextStarted then
    // takes the home intent that the sign-in starts.
    login.verifyJs.processSignInfo("standin-k3x9", "k3x9")
    AppDriver.nextStarted()
    return token()
}

/**
 * Blocks on the token read; after a failed sign-in it is empty, as PasswordLoginTest expects.
 */
fun token() = runBlocking { LoginService.getToken() }
