// Plain stand-in for the mPaaS Nebula interface MPH5ErrorPageView (the framework is not served by
// any registry), written from this app's callers: the app's own error page. When the main frame of a
// page fails to load, the container asks enableShowErrorPage and, on true, calls errorPageCallback,
// which may load its own page into the H5Page. The populate pair is kept for the callers' overrides.
package com.alipay.mobile.nebula.provider;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.webview.APWebView;

public interface MPH5ErrorPageView {

    boolean enableShowErrorPage(H5Page h5Page, APWebView webView, String url, int error, String errorMsg,
                                String subErrorMsg, Bundle params, Object extra);

    void errorPageCallback(H5Page h5Page, APWebView webView, String url, int error, String errorMsg,
                           String subErrorMsg, Bundle params, Object extra);

    boolean usePopulateErrorPage(View view, String url, int error, String errorMsg, Bundle params, int type);

    String populateErrorPage(View view, String url, int error, String errorMsg);
}
