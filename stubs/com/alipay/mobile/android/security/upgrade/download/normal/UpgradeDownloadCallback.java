// Plain stand-in for the mPaaS upgrade interface UpgradeDownloadCallback (the mPaaS upgrade SDK is
// not served by any registry), written from this app's callers, which implement all of these.
// The stand-in download (MPUpgrade.update) calls them on the main thread.
package com.alipay.mobile.android.security.upgrade.download.normal;

public interface UpgradeDownloadCallback {

    void onPrepare(UpgradeDownloadRequest request);

    void onLoadNotificationConfig(UpgradeDownloadRequest request);

    /** progress is a percentage, 0..100. */
    void onProgress(UpgradeDownloadRequest request, int progress);

    void onFinish(UpgradeDownloadRequest request, String fileSavePath);

    void onFailed(UpgradeDownloadRequest request, int errorCode, String errorMessage);

    void onCancel(UpgradeDownloadRequest request);
}
