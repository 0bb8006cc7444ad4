// Plain stand-in for the mPaaS Nebula class MPNebula (the framework is not served by any registry),
// written from how this app's callers use it. There is no offline-package server on this host, so
// updating does nothing and only logs.
package com.mpaas.nebula.adapter.api;

import android.util.Log;

public class MPNebula {

    private static final String TAG = "MPNebula";

    public static void updateAllApp(MpaasNebulaUpdateCallback callback) {
        Log.i(TAG, "updateAllApp: no offline-package server on this host; nothing updated");
    }
}
