// Plain stand-in for the mPaaS Nebula interface APWebHistoryItem (the framework is not served by any
// registry), written from how this app's callers use it: one entry of a web view's history.
package com.alipay.mobile.nebula.webview;

import android.graphics.Bitmap;

public interface APWebHistoryItem {

    String getUrl();

    String getOriginalUrl();

    String getTitle();

    Bitmap getFavicon();
}
