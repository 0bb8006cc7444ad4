// Plain stand-in for the mPaaS Nebula interface H5Page (the framework is not served by any
// registry), written from this app's callers: one H5 page of the container, a web view with its
// title bar, plugins and JavaScript bridge (implemented by nebulacore.core.H5PageImpl).
package com.alipay.mobile.h5container.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.webview.APWebView;

public interface H5Page extends H5CoreNode {

    String getUrl();

    String getTitle();

    APWebView getWebView();

    /** The view to add to a layout: the page's web view. */
    View getContentView();

    H5TitleView getH5TitleBar();

    /** Sets the title bar that shows this page's title and navigates it. */
    void setH5TitleBar(H5TitleView titleView);

    Activity getActivity();

    /** The start parameters (url and options). */
    Bundle getParams();

    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    /** Sends a container event to the page's plugins; true when one of them took it. */
    boolean sendEvent(String action, JSONObject param);
}
