// Plain stand-in for the mPaaS framework class MonitorLogger (the framework is not served by any
// registry), written from how this app's callers use it.
package com.alipay.mobile.quinox.utils;

public class MonitorLogger {

    /** Nothing to set up in this stand-in. */
    public static void init() {
    }
}
