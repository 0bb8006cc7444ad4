/*
 * Watches activity lifecycle events to track the one-key login authorization page. When that page
 * resumes, its window is moved to the bottom and the login activity keeps a reference to it. The
 * reference is cleared when the page is destroyed.
 */
package com.selbelia.hrplus.login.ui

import android.app.Activity
import android.view.Gravity

import com.blankj.utilcode.util.Utils
import com.cmic.gen.sdk.view.GenLoginAuthActivity

/**
 * 监听一键登录授权页，将其显示在底部并交给LoginActivity持有
 */
class LoginActivityLifecycleCallback(private val loginActivity: LoginActivity) :
    Utils.ActivityLifecycleCallbacks() {

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        if (activity is GenLoginAuthActivity) {
            val win = activity.window
            win.setGravity(Gravity.BOTTOM)
            loginActivity.oauthActivity = activity
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        if(activity is GenLoginAuthActivity) {
            loginActivity.oauthActivity = null
        }
    }
}
