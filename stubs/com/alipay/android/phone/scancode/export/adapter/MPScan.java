// Plain stand-in for the mPaaS scan class MPScan (the framework is not served by any registry),
// written from how this app's callers use it. A camera scan is a device job and this host has no
// scan screen, so starting one reports an error through the caller's own callback and never a result.
package com.alipay.android.phone.scancode.export.adapter;

import android.app.Activity;
import android.util.Log;

import com.alipay.android.phone.scancode.export.ScanRequest;

public class MPScan {

    private static final String TAG = "MPScan";

    static final String NOT_AVAILABLE = "camera scan is not available on this host";

    public static void startMPaasScanFullScreenActivity(Activity activity, ScanRequest request, MPScanCallbackAdapter callback) {
        Log.w(TAG, "startMPaasScanFullScreenActivity: " + NOT_AVAILABLE);
        if (callback != null) {
            callback.onScanError(activity, new MPScanError(NOT_AVAILABLE));
        }
    }
}
