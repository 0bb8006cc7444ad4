// Plain stand-in for the mPaaS framework class MPHotpatch (the framework is not served by any
// registry), written from how this app's callers use it. There is no patch server on this host,
// so init only logs.
package com.mpaas.hotpatch.adapter.api;

import android.util.Log;

public class MPHotpatch {

    private static final String TAG = "MPHotpatch";

    public static void init() {
        Log.i(TAG, "init: no hot patch service on this host");
    }
}
