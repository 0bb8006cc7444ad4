// Plain stand-in for the mPaaS Nebula interface APWebView (the framework is not served by any
// registry), written from this app's callers: the container's web view. On this host it is always an
// android.webkit.WebView (nebulacore.android.AndroidWebView), and getSettings() gives its settings.
package com.alipay.mobile.nebula.webview;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

public interface APWebView {

    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void reload();

    void stopLoading();

    boolean canGoBack();

    void goBack();

    boolean canGoForward();

    void goForward();

    void goBackOrForward(int steps);

    String getUrl();

    String getTitle();

    int getProgress();

    APWebBackForwardList copyBackForwardList();

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);

    WebSettings getSettings();

    void setWebChromeClient(APWebChromeClient client);

    APWebChromeClient getWebChromeClient();

    void setWebViewClient(APWebViewClient client);

    APWebViewClient getWebViewClient();

    /** The android view to put in a layout. */
    View getView();

    void destroy();
}
