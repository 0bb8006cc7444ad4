// Plain stand-in (the mPaaS Nebula framework is not served by any registry), written from this app's
// callers: the android.webkit.WebViewClient of a page's web view; it passes the load events on to the
// page's APWebViewClient.
package com.alipay.mobile.nebulacore.android;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebula.webview.APWebViewClient;

public class AndroidWebViewClient extends WebViewClient {

    private final APWebView apWebView;
    private final APWebViewClient client;

    public AndroidWebViewClient(APWebView apWebView, APWebViewClient client) {
        this.apWebView = apWebView;
        this.client = client;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (client != null) {
            client.onPageStarted(apWebView, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (client != null) {
            client.onPageFinished(apWebView, url, 0L);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (client != null) {
            client.onLoadResource(apWebView, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return client != null && request != null && request.getUrl() != null
                && client.shouldOverrideUrlLoading(apWebView, request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return client != null && client.shouldOverrideUrlLoading(apWebView, url);
    }

    /** WebViewClient's default for main-frame errors calls this one. */
    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (client != null) {
            client.onReceivedError(apWebView, errorCode, description, failingUrl);
        }
    }
}
