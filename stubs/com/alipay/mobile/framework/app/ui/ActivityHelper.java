// Plain stand-in for the mPaaS framework class ActivityHelper (the framework is not served by any
// registry), written from how this app's callers use it. The framework pipelines are no-ops here.
package com.alipay.mobile.framework.app.ui;

import android.util.Log;

public class ActivityHelper {

    private static final String TAG = "ActivityHelper";

    public static void startFrameworkSecondPipeLine() {
        Log.d(TAG, "startFrameworkSecondPipeLine");
    }

    public static void startClientStartedPipeline() {
        Log.d(TAG, "startClientStartedPipeline");
    }
}
