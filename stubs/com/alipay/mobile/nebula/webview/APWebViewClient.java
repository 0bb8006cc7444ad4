// Plain stand-in for the mPaaS Nebula interface APWebViewClient (the framework is not served by any
// registry), written from this app's callers: what the web view reports about its page loads.
package com.alipay.mobile.nebula.webview;

import android.graphics.Bitmap;

public interface APWebViewClient {

    void onPageStarted(APWebView webView, String url, Bitmap favicon);

    /** pageSize is not measured on this host and is always 0. */
    void onPageFinished(APWebView webView, String url, long pageSize);

    void onLoadResource(APWebView webView, String url);

    /** True when the url was handled outside the web view and must not load in it. */
    boolean shouldOverrideUrlLoading(APWebView webView, String url);

    void onReceivedError(APWebView webView, int errorCode, String description, String failingUrl);
}
