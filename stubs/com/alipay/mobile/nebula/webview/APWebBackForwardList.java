// Plain stand-in for the mPaaS Nebula interface APWebBackForwardList (the framework is not served by
// any registry), written from how this app's callers use it: a web view's back/forward history.
package com.alipay.mobile.nebula.webview;

public interface APWebBackForwardList {

    APWebHistoryItem getCurrentItem();

    int getCurrentIndex();

    APWebHistoryItem getItemAtIndex(int index);

    int getSize();
}
