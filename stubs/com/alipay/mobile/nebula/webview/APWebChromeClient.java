// Plain stand-in for the mPaaS Nebula interface APWebChromeClient (the framework is not served by
// any registry), written from this app's callers: what the web view reports about its page's
// progress and title.
package com.alipay.mobile.nebula.webview;

public interface APWebChromeClient {

    void onProgressChanged(APWebView webView, int newProgress);

    void onReceivedTitle(APWebView webView, String title);
}
