// Plain stand-in for the mPaaS upgrade class ClientUpgradeRes (the mPaaS upgrade SDK is not served
// by any registry), written from this app's callers. It carries the reply of the version check:
// the stand-in check fills it from the JSON the app's own server answers (see
// MPaaSCheckVersionService). Serializable because the callers pass it to UpdateActivity as an
// intent extra.
package com.alipay.mobileappcommon.biz.rpc.client.upgrade.model;

import java.io.Serializable;

public class ClientUpgradeRes implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The server's verdict. The callers read 203 and 206 as a forced upgrade (no close button,
     * always shown), 204 as an upgrade shown on every check, 202 as an optional upgrade whose
     * dismissal is remembered; 201 is an optional upgrade as well. Any other value means no new
     * version.
     */
    public int resultStatus;

    /** Newest version the server knows; null when there is no new version. */
    public String newestVersion;

    /** Version this client is offered. */
    public String upgradeVersion;

    /** Where the APK of upgradeVersion is downloaded from. */
    public String downloadURL;

    /** Release notes shown on the update page. */
    public String guideMemo;

    /** Size of the APK in bytes (0 when unknown). */
    public long fileSize;

    @Override
    public String toString() {
        return "ClientUpgradeRes{resultStatus=" + resultStatus + ", newestVersion=" + newestVersion
                + ", upgradeVersion=" + upgradeVersion + ", downloadURL=" + downloadURL
                + ", fileSize=" + fileSize + "}";
    }
}
