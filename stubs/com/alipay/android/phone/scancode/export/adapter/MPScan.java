// Stand-in for the mPaaS scan class MPScan (the framework is not served by any registry), written
// from how this app's callers use it: the full-screen scan page (MPScanActivity) opens over the
// caller and reports to the caller's callback.
package com.alipay.android.phone.scancode.export.adapter;

import android.app.Activity;
import android.content.Intent;

import com.alipay.android.phone.scancode.export.ScanRequest;

public class MPScan {

    public static void startMPaasScanFullScreenActivity(Activity activity, ScanRequest request, MPScanCallbackAdapter callback) {
        if (activity == null) {
            if (callback != null) callback.onScanError(null, new MPScanError("no activity to scan from"));
            return;
        }
        MPScanActivity.pending = callback;
        activity.startActivity(new Intent(activity, MPScanActivity.class));
    }
}
