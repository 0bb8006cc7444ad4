// Plain stand-in for the mPaaS framework service ConfigService (the framework is not served by any
// registry), written from how this app's callers use it.
package com.alipay.mobile.base.config;

public interface ConfigService {

    void loadConfig();
}
