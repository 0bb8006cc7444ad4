/*
 * Takes an incoming URI, makes sure the user is logged in and that the home screen exists, then
 * forwards the URI through the router and closes itself when routing finishes. The completed flag
 * is set only when routing succeeds, and onDestroy uses it to decide whether to hand the intent to
 * PushService instead.
 */
package com.selbelia.hrplus.common.base

import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.PushService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.utils.AppConfig

class UriProxyActivity : AppCompatActivity() {

    private var completed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SLog.d("UriProxyActivity", intent?.data.toString())
        val loginService = LoginService
        // When the user is not logged in, login is started and no route is made. Completed
        // therefore stays false, so onDestroy passes the intent to PushService.
        if (!loginService.isLoginSync()) {
            loginService.login()
            return
        }
        // Matches on the simple class name only, so a class named MainActivity in any package
        // counts.
        val hasMainActivity = ActivityUtils.getActivityList().any {
            it.javaClass.simpleName == "MainActivity"
        }
        if (!hasMainActivity) {
            // Home opens before the null-data check, so it opens even when the intent carries no
            // URI.
            DefaultUriRequest(this@UriProxyActivity, "isany://app/home").start()
        }
        val listener = object  : OnCompleteListener {
            override fun onSuccess(request: UriRequest) {
                completed = true
                finish()
            }

            override fun onError(
                request: UriRequest,
                resultCode: Int
            ) {
                // Errors finish without setting completed, so the push handler receives the intent
                // on destroy.
                finish()
            }
        }
        val uri: Uri = intent?.data ?: run {
            finish()
            return
        }

        // Verbose mode routes the raw data string unchanged; otherwise the URI passes through
        // normalizePath first.
        if (AppConfig.verbose) {
            DefaultUriRequest(this@UriProxyActivity, intent?.data.toString())
                .setFrom(2)
                .setSkipInterceptors(false)
                .onComplete(listener)
                .putExtras(intent?.extras)
                .start()
        } else {
            DefaultUriRequest(this@UriProxyActivity, normalizePath(uri.toString()))
                .setFrom(1)
                .setSkipInterceptors(false)
                .onComplete(listener)
                .putExtras(intent?.extras)
                .start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!completed) {
            PushService.handlePushIntent(intent)
        }
    }

    companion object {

        /**
         * 保底处理
         */
        fun normalizePath(uriString: String?): String {
            if (uriString.isNullOrEmpty()) return ""
            var path = uriString
            if (path.startsWith("/")) {
                path = "isany://app" + path
            }
            return path
        }
    }
}
