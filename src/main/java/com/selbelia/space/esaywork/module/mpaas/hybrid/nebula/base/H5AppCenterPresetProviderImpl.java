/*
 * Supplies the Nebula app center with preset-package data and is registered by
 * NebuleOffLineHeleper.registerPresetProvider. Only the common-resource app list holds a value;
 * every other query returns null.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.base;

import com.alipay.mobile.nebula.appcenter.H5PresetPkg;
import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public class H5AppCenterPresetProviderImpl implements H5AppCenterPresetProvider {
    @Override
    public Set<String> getCommonResourceAppList() {
       // A new set holding the single app id is built on each call, the same id that
       // loadOfflineResources loads as a bundled package.
       Set<String>  appList= new HashSet<>();
        appList.add("77777777");
        return appList;
    }

    @Override
    public Set<String> getEnableDegradeApp() {
        return null;
    }

    @Override
    public H5PresetPkg getH5PresetPkg() {
        return null;
    }

    @Override
    public InputStream getPresetAppInfo() {
        return null;
    }

    @Override
    public InputStream getPresetAppInfoObject() {
        return null;
    }

    @Override
    public String getTinyCommonApp() {
        return null;
    }
}
