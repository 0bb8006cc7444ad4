// Plain stand-in for the mPaaS Nebula class H5WebViewClient (the framework is not served by any
// registry), written from this app's callers: a page's APWebViewClient. It tells the page
// (H5PageImpl) of each load step; the page puts its JavaScript bridge in, sends the page events to the
// plugins, hands urls of other schemes to the H5SchemeInterceptProvider and shows the error page of
// the MPH5ErrorPageView provider. Subclasses call super to keep that.
package com.alipay.mobile.nebulacore.web;

import android.graphics.Bitmap;

import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebula.webview.APWebViewClient;
import com.alipay.mobile.nebulacore.core.H5PageImpl;

public class H5WebViewClient implements APWebViewClient {

    protected final H5PageImpl h5Page;

    public H5WebViewClient(H5PageImpl page) {
        this.h5Page = page;
    }

    @Override
    public void onPageStarted(APWebView webView, String url, Bitmap favicon) {
        if (h5Page != null) {
            h5Page.onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(APWebView webView, String url, long pageSize) {
        if (h5Page != null) {
            h5Page.onPageFinished(url);
        }
    }

    @Override
    public void onLoadResource(APWebView webView, String url) {
        if (h5Page != null) {
            h5Page.onLoadResource(url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(APWebView webView, String url) {
        return h5Page != null && h5Page.shouldOverrideUrlLoading(url);
    }

    @Override
    public void onReceivedError(APWebView webView, int errorCode, String description, String failingUrl) {
        if (h5Page != null) {
            h5Page.onReceivedError(errorCode, description, failingUrl);
        }
    }
}
