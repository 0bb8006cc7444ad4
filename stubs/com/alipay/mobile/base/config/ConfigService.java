// Plain stand-in for the mPaaS framework service ConfigService (the framework is not served by any
// registry), written from how this app's callers use it.
package com.alipay.mobile.base.config;

import java.util.List;

public interface ConfigService {

    void loadConfig();

    /** Told of changes to the keys it names. */
    interface ConfigChangeListener {
        List<String> getKeys();

        void onConfigChange(String key, String value);
    }
}
