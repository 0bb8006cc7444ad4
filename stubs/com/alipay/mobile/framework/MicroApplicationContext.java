// Plain stand-in for the mPaaS framework's context returned by
// LauncherApplicationAgent.getMicroApplicationContext() (the framework is not served by any
// registry), written from how this app's callers use it.
package com.alipay.mobile.framework;

import android.content.Context;

public class MicroApplicationContext {

    private volatile Context startActivityContext;

    /** This stand-in hosts no framework services, so every lookup finds none (callers check for null). */
    public Object findServiceByInterface(String interfaceName) {
        return null;
    }

    public void setStartActivityContext(Context context) {
        this.startActivityContext = context;
    }
}
