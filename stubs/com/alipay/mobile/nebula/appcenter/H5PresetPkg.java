// Plain stand-in for the mPaaS Nebula class H5PresetPkg (the framework is not served by any
// registry), written from this app's callers: a preset offline-package description, which this app
// never gives (its provider returns null). Holds the packages' asset folder and app ids.
package com.alipay.mobile.nebula.appcenter;

import java.util.HashMap;
import java.util.Map;

public class H5PresetPkg {

    private String presetPath;
    private Map<String, String> preSetInfo = new HashMap<>();

    public String getPresetPath() {
        return presetPath;
    }

    public void setPresetPath(String presetPath) {
        this.presetPath = presetPath;
    }

    public Map<String, String> getPreSetInfo() {
        return preSetInfo;
    }

    public void setPreSetInfo(Map<String, String> preSetInfo) {
        this.preSetInfo = preSetInfo == null ? new HashMap<>() : preSetInfo;
    }
}
