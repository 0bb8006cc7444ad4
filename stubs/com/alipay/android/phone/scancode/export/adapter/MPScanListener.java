// Plain stand-in for the mPaaS scan listener MPScanListener (the framework is not served by any
// registry), written from this app's callers: what an MPScanner reports.
package com.alipay.android.phone.scancode.export.adapter;

public interface MPScanListener {
    /** A code was found; called on the main thread. */
    void onSuccess(MPScanResult result);

    /** The camera gave no frame; called on the main thread. */
    void onError(MPScanError error);
}
