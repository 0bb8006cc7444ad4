// Plain stand-in for the mPaaS Nebula interface H5AppCenterPresetProvider (the framework is not
// served by any registry), written from this app's callers: the offline H5 packages preset in the
// app. This host has no offline-package engine, so the container only keeps the provider.
package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.nebula.appcenter.H5PresetPkg;

import java.io.InputStream;
import java.util.Set;

public interface H5AppCenterPresetProvider {

    Set<String> getCommonResourceAppList();

    Set<String> getEnableDegradeApp();

    H5PresetPkg getH5PresetPkg();

    InputStream getPresetAppInfo();

    InputStream getPresetAppInfoObject();

    String getTinyCommonApp();
}
