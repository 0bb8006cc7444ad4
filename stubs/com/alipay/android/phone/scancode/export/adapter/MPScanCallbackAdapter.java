// Plain stand-in for the mPaaS scan class MPScanCallbackAdapter (the framework is not served by any
// registry), written from how this app's callers use it: the callbacks of a scan screen, which an
// app overrides. Each returns whether it handled the event; the defaults handle nothing.
package com.alipay.android.phone.scancode.export.adapter;

import android.content.Context;

public class MPScanCallbackAdapter {

    public boolean onScanFinish(Context context, MPScanResult mpScanResult, MPScanStarter mpScanStarter) {
        return false;
    }

    public boolean onScanCancel(Context context) {
        return false;
    }

    public boolean onScanError(Context context, MPScanError mpScanError) {
        return false;
    }
}
