// Plain stand-in for the mPaaS framework class MPConfigService (the framework is not served by any
// registry), written from how this app's callers use it. There is no config server on this host:
// no key has a value, so getConfig returns null, and loading changes nothing. Change listeners are
// kept so that adding and removing them works as callers expect.
package com.mpaas.configservice.adapter.api;

import android.util.Log;

import com.alipay.mobile.base.config.ConfigService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MPConfigService {

    private static final String TAG = "MPConfigService";

    private static final Map<String, String> CONFIGS = new ConcurrentHashMap<>();

    private static final List<ConfigService.ConfigChangeListener> LISTENERS = new CopyOnWriteArrayList<>();

    /** Null for a null key or a key with no value (every key, on this host). */
    public static String getConfig(String key) {
        return key == null ? null : CONFIGS.get(key);
    }

    public static void loadConfigImmediately(long delayMillis) {
        Log.i(TAG, "loadConfigImmediately: no config server on this host");
    }

    public static void addConfigChangeListener(ConfigService.ConfigChangeListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeConfigChangeListener(ConfigService.ConfigChangeListener listener) {
        LISTENERS.remove(listener);
    }
}
