// Plain stand-in for the mPaaS framework class MPPush (the framework is not served by any
// registry), written from how this app's callers use it. There is no push channel on this host:
// init registers nothing, and bind/unbind fail with an exception saying push is not available
// (this app's callers catch it and log it), so no binding is ever reported as done.
package com.mpaas.mps.adapter.api;

import android.content.Context;
import android.util.Log;

public class MPPush {

    private static final String TAG = "MPPush";

    static final String NOT_AVAILABLE = "mPaaS push is not available on this host";

    public static void init(Context context) {
        Log.i(TAG, "init: " + NOT_AVAILABLE + "; nothing registered");
    }

    /** Always throws IllegalStateException: there is no push channel to bind to. */
    public static Object bind(Context context, String userId, String token) {
        throw new IllegalStateException("bind(" + userId + "): " + NOT_AVAILABLE);
    }

    /** Always throws IllegalStateException: there is no push channel to unbind from. */
    public static Object unbind(Context context, String userId, String token) {
        throw new IllegalStateException("unbind(" + userId + "): " + NOT_AVAILABLE);
    }
}
