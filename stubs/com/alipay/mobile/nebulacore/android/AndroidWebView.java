// Plain stand-in (the mPaaS Nebula framework is not served by any registry), written from this app's
// callers: the container's APWebView over an android.webkit.WebView. Chrome and view clients given as
// APWebChromeClient / APWebViewClient are wrapped into the android ones (AndroidWebChromeClient, made
// by the MPAndroidWebChromeClientProvider set with H5Utils.setProvider when there is one, and
// AndroidWebViewClient).
package com.alipay.mobile.nebulacore.android;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebBackForwardList;
import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebHistoryItem;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebula.webview.APWebViewClient;

public class AndroidWebView implements APWebView {

    private final WebView webView;
    private APWebChromeClient webChromeClient;
    private APWebViewClient webViewClient;

    public AndroidWebView(WebView webView) {
        this.webView = webView;
    }

    /** The android web view underneath. */
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public void stopLoading() {
        webView.stopLoading();
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    @Override
    public boolean canGoForward() {
        return webView.canGoForward();
    }

    @Override
    public void goForward() {
        webView.goForward();
    }

    @Override
    public void goBackOrForward(int steps) {
        webView.goBackOrForward(steps);
    }

    @Override
    public String getUrl() {
        return webView.getUrl();
    }

    @Override
    public String getTitle() {
        return webView.getTitle();
    }

    @Override
    public int getProgress() {
        return webView.getProgress();
    }

    @Override
    public APWebBackForwardList copyBackForwardList() {
        final WebBackForwardList list = webView.copyBackForwardList();
        if (list == null) {
            return null;
        }
        return new APWebBackForwardList() {
            @Override
            public APWebHistoryItem getCurrentItem() {
                return item(list.getCurrentItem());
            }

            @Override
            public int getCurrentIndex() {
                return list.getCurrentIndex();
            }

            @Override
            public APWebHistoryItem getItemAtIndex(int index) {
                return item(list.getItemAtIndex(index));
            }

            @Override
            public int getSize() {
                return list.getSize();
            }
        };
    }

    private static APWebHistoryItem item(final WebHistoryItem item) {
        if (item == null) {
            return null;
        }
        return new APWebHistoryItem() {
            @Override
            public String getUrl() {
                return item.getUrl();
            }

            @Override
            public String getOriginalUrl() {
                return item.getOriginalUrl();
            }

            @Override
            public String getTitle() {
                return item.getTitle();
            }

            @Override
            public Bitmap getFavicon() {
                return item.getFavicon();
            }
        };
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        webView.evaluateJavascript(script, resultCallback);
    }

    @Override
    public WebSettings getSettings() {
        return webView.getSettings();
    }

    @Override
    public void setWebChromeClient(APWebChromeClient client) {
        webChromeClient = client;
        AndroidWebChromeClient androidClient = null;
        Object provider = H5Utils.getProvider(MPAndroidWebChromeClientProvider.class.getName());
        if (provider instanceof MPAndroidWebChromeClientProvider) {
            androidClient = ((MPAndroidWebChromeClientProvider) provider).generateAndroidWebChromeClient(this, client);
        }
        webView.setWebChromeClient(androidClient != null ? androidClient : new AndroidWebChromeClient(this, client));
    }

    @Override
    public APWebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    @Override
    public void setWebViewClient(APWebViewClient client) {
        webViewClient = client;
        webView.setWebViewClient(new AndroidWebViewClient(this, client));
    }

    @Override
    public APWebViewClient getWebViewClient() {
        return webViewClient;
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public void destroy() {
        webView.destroy();
    }
}
