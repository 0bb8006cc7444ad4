// Plain stand-in for the mPaaS Nebula class H5WebChromeClient (the framework is not served by any
// registry), written from this app's callers: a page's APWebChromeClient. It tells the page
// (H5PageImpl) its progress and title, and the page sends them to the plugins as h5PageProgress and
// h5PageReceivedTitle. Subclasses call super to keep that.
package com.alipay.mobile.nebulacore.web;

import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.core.H5PageImpl;

public class H5WebChromeClient implements APWebChromeClient {

    protected final H5PageImpl h5Page;

    /** page may be null; then nothing is passed on. */
    public H5WebChromeClient(H5PageImpl page) {
        this.h5Page = page;
    }

    @Override
    public void onProgressChanged(APWebView webView, int newProgress) {
        if (h5Page != null) {
            h5Page.onProgressChanged(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(APWebView webView, String title) {
        if (h5Page != null) {
            h5Page.onReceivedTitle(title);
        }
    }
}
