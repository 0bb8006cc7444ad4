// Plain stand-in for the UC WebView SDK class WebStorage (the UC kernel that the mPaaS Nebula
// container can use is not served by any registry), written from this app's callers. This host has no
// UC kernel: its pages use android.webkit.WebView, so this is android.webkit's web storage.
package com.uc.webview.export;

public class WebStorage {

    private static final WebStorage INSTANCE = new WebStorage();

    private WebStorage() {
    }

    public static WebStorage getInstance() {
        return INSTANCE;
    }

    public void deleteAllData() {
        android.webkit.WebStorage.getInstance().deleteAllData();
    }
}
