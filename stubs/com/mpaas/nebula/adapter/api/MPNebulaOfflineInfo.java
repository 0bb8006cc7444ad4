// Plain stand-in for the mPaaS Nebula class MPNebulaOfflineInfo (the framework is not served by any
// registry), written from how this app's callers use it: one preset offline package (its .amr file in
// the assets, app id and version) for MPNebula.loadOfflineNebula.
package com.mpaas.nebula.adapter.api;

public class MPNebulaOfflineInfo {

    private String offlinePackageName;
    private String appId;
    private String version;

    public MPNebulaOfflineInfo() {
    }

    public MPNebulaOfflineInfo(String offlinePackageName, String appId, String version) {
        this.offlinePackageName = offlinePackageName;
        this.appId = appId;
        this.version = version;
    }

    public String getOfflinePackageName() {
        return offlinePackageName;
    }

    public String getAppId() {
        return appId;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "MPNebulaOfflineInfo{" + offlinePackageName + ", " + appId + ", " + version + "}";
    }
}
