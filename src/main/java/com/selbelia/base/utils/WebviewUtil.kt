/*
 * Applies two WebView setups. setupWebView turns on JavaScript, DOM storage, fit-to-width layout
 * and pinch zoom without on-screen controls. setupVerifyWebView keeps JavaScript at its default,
 * makes the view transparent and keeps every navigation inside it. Both disable caching, so each
 * load goes to the network.
 */
package com.selbelia.base.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

object WebviewUtil {

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true//设置支持js脚本，不设置这个WebView将打不开js动态网页。
        webView.settings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode lays the page out at its viewport width and zooms out
        // to fit the screen.
        webView.settings.setUseWideViewPort(true);//缩放至屏幕的大小
        webView.settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webView.settings.setUseWideViewPort(true);

        webView.settings.setSupportZoom(true);//设置支持缩放
        webView.settings.setDisplayZoomControls(false);
        // Built-in zoom enables pinch gestures, while the earlier setDisplayZoomControls(false)
        // hides the on-screen buttons.
        webView.settings.setBuiltInZoomControls(true);
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置不使用缓存，总是请求网络
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE;
        webView.settings.setPluginState(WebSettings.PluginState.ON);
        webView.settings.defaultTextEncodingName = "utf-8"
        webView.settings.savePassword = false //禁用启动Webview保存密码功能

        webView.isHorizontalScrollBarEnabled = false //禁用水平滚动条
        webView.setVerticalScrollbarOverlay(true) //设置滚动条的样式,不占用空间
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY //滚动条显示在内容区域外侧并覆盖
    }

    fun setupVerifyWebView(webView: WebView) {
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.settings.setUseWideViewPort(true);//缩放至屏幕的大小
        webView.settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setHorizontalScrollBarEnabled(false)
        webView.setVerticalScrollBarEnabled(false)

        webView.setWebViewClient(object : WebViewClient() {
            // Loading the URL here and returning true keeps every link in this WebView instead of
            // handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                view?.loadUrl(url)
                return true
            }
        })
    }
}
