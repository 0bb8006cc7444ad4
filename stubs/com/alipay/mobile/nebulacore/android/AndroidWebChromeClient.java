// Plain stand-in for the mPaaS Nebula class AndroidWebChromeClient (the framework is not served by
// any registry), written from this app's callers: the android.webkit.WebChromeClient of a page's web
// view; it passes progress and title on to the page's APWebChromeClient. Apps subclass it (through
// MPAndroidWebChromeClientProvider) to answer, for example, permission requests.
package com.alipay.mobile.nebulacore.android;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;

public class AndroidWebChromeClient extends WebChromeClient {

    protected final APWebView apWebView;
    protected final APWebChromeClient apWebChromeClient;

    public AndroidWebChromeClient(APWebView webView, APWebChromeClient client) {
        this.apWebView = webView;
        this.apWebChromeClient = client;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (apWebChromeClient != null) {
            apWebChromeClient.onProgressChanged(apWebView, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (apWebChromeClient != null) {
            apWebChromeClient.onReceivedTitle(apWebView, title);
        }
    }
}
