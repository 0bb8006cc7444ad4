// Plain stand-in for the mPaaS framework's context returned by
// LauncherApplicationAgent.getMicroApplicationContext() (the framework is not served by any
// registry), written from how this app's callers use it.
package com.alipay.mobile.framework;

import android.content.Context;

import com.alipay.mobile.base.config.ConfigService;
import com.mpaas.configservice.adapter.api.MPConfigService;

public class MicroApplicationContext {

    private volatile Context startActivityContext;

    /**
     * The framework services: the config service (it loads the switch configurations again through
     * MPConfigService); no other service is hosted, so other lookups find none (callers check for null).
     */
    public Object findServiceByInterface(String interfaceName) {
        if (ConfigService.class.getName().equals(interfaceName)) {
            return (ConfigService) () -> MPConfigService.loadConfigImmediately(0);
        }
        return null;
    }

    public void setStartActivityContext(Context context) {
        this.startActivityContext = context;
    }
}
