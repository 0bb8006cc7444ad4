// Plain stand-in for the mPaaS Nebula interface MPAndroidWebChromeClientProvider (the framework is
// not served by any registry), written from this app's callers: makes the android chrome client of
// each page's web view (set with H5Utils.setProvider under this interface's name).
package com.alipay.mobile.nebulacore.android;

import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;

public interface MPAndroidWebChromeClientProvider {

    AndroidWebChromeClient generateAndroidWebChromeClient(APWebView webView, APWebChromeClient client);
}
