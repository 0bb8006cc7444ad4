// Plain stand-in for the mPaaS framework class LauncherApplicationAgent (the framework is not
// served by any registry), written from how this app's callers use it. The lifecycle steps are
// no-ops here.
package com.alipay.mobile.framework;

import android.app.Application;
import android.util.Log;

import com.alipay.mobile.framework.quinoxless.QuinoxlessBundleContext;

public class LauncherApplicationAgent {

    private static final String TAG = "LauncherAppAgent";

    private static volatile LauncherApplicationAgent instance;

    private final Application application;

    private final QuinoxlessBundleContext bundleContext;

    private final MicroApplicationContext microApplicationContext;

    /** The last agent constructed becomes the one getInstance() returns. */
    public LauncherApplicationAgent(Application application, QuinoxlessBundleContext bundleContext) {
        this.application = application;
        this.bundleContext = bundleContext;
        this.microApplicationContext = new MicroApplicationContext();
        instance = this;
    }

    /** Null until an agent has been constructed. */
    public static LauncherApplicationAgent getInstance() {
        return instance;
    }

    /** The app's Application. */
    public Application getApplicationContext() {
        return application;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }

    public void preInit() {
        Log.d(TAG, "preInit");
    }

    public void init() {
        Log.d(TAG, "init");
    }

    public void postLoad() {
        Log.d(TAG, "postLoad");
    }

    public void loadServices() {
        Log.d(TAG, "loadServices");
    }

    public void restoreState() {
        Log.d(TAG, "restoreState");
    }

    public void postInit() {
        Log.d(TAG, "postInit");
    }
}
