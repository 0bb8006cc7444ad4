// Plain stand-in for the mPaaS upgrade class UpgradeDownloadRequest (the mPaaS upgrade SDK is not
// served by any registry), written from this app's callers, which only pass it through their
// download callbacks. It names the APK being downloaded and where it is saved.
package com.alipay.mobile.android.security.upgrade.download.normal;

public class UpgradeDownloadRequest {

    private final String downloadUrl;
    private final String version;
    private final String fileSavePath;

    public UpgradeDownloadRequest(String downloadUrl, String version, String fileSavePath) {
        this.downloadUrl = downloadUrl;
        this.version = version;
        this.fileSavePath = fileSavePath;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }
}
