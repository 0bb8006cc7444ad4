// Plain stand-in for the mPaaS framework class QuinoxlessFramework (the framework is not served by
// any registry), written from how this app's callers use it.
package com.alipay.mobile.framework.quinoxless;

import android.app.Application;

public class QuinoxlessFramework {

    private static volatile boolean quinoxlessMode = false;

    private static volatile Application application;

    public static void setQuinoxlessMode(Application app) {
        application = app;
        quinoxlessMode = true;
    }

    private static volatile boolean initSuccess = false;

    public static boolean isQuinoxlessMode() {
        return quinoxlessMode;
    }

    /** Set by QuinoxlessApplication once the framework has started (after privacy agreement). */
    static void setInitSuccess() {
        initSuccess = true;
    }

    public static boolean initSuccess() {
        return initSuccess;
    }
}
