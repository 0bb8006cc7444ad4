// Plain stand-in for the mPaaS scan class MPScanError (the framework is not served by any registry),
// written from how this app's callers use it: why a scan failed.
package com.alipay.android.phone.scancode.export.adapter;

public class MPScanError {

    private final String msg;

    public MPScanError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "MPScanError{msg=" + msg + "}";
    }
}
