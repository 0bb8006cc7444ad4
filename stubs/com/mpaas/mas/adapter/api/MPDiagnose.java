// Plain stand-in for the mPaaS framework class MPDiagnose (the framework is not served by any
// registry), written from how this app's callers use it. There is no diagnosis channel on this
// host, so calls only log.
package com.mpaas.mas.adapter.api;

import android.content.Context;
import android.util.Log;

public class MPDiagnose {

    private static final String TAG = "MPDiagnose";

    public static void initSyncChannel(Context context) {
        Log.i(TAG, "initSyncChannel: no diagnosis channel on this host");
    }
}
