/*
 * Bridges a WebView's JavaScript to a Kotlin VerifyCallback. setupWebView enables JavaScript and
 * registers a new instance under the name VerifyJs. Page script then calls processSignInfo, ready
 * or close, and each forwards to the callback if one is set.
 */
package com.selbelia.space.easywork.module.common.help

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * 验证码行为验证的 JS 接口
 */
class VerifyInterface {

    interface VerifyCallback {
        fun onVerifySuccess(ticket: String, randstr: String)
        fun onReady()
        fun onClose()
    }

    /**
     * Null until a setter runs, and every bridge method does nothing while it is null.
     */
    private var callback: VerifyCallback? = null

    fun getCallback(): VerifyCallback? {
        return callback
    }

    fun setCallback(callback: VerifyCallback) {
        this.callback = callback
    }

    fun setCallbackOrNull(callback: VerifyCallback?) {
        this.callback = callback
    }

    /**
     * JavascriptInterface methods run on the WebView's JavaScript thread, not the main thread, so
     * a callback must switch threads before touching views.
     */
    @JavascriptInterface
    fun processSignInfo(ticket: String, randstr: String) {
        callback?.onVerifySuccess(ticket, randstr)
    }

    @JavascriptInterface
    fun ready() {
        callback?.onReady()
    }

    @JavascriptInterface
    fun close() {
        callback?.onClose()
    }

    companion object {
        const val JS_INTERFACE_NAME = "VerifyJs"

        @SuppressLint("SetJavaScriptEnabled")
        fun setupWebView(webView: WebView, callback: VerifyCallback) {
            val yiDunInterface = VerifyInterface()
            yiDunInterface.setCallback(callback)
            webView.settings.javaScriptEnabled = true
            webView.settings.savePassword = false
            webView.addJavascriptInterface(yiDunInterface, JS_INTERFACE_NAME)
        }
    }
}
