// Plain stand-in for the mPaaS scan class MPScanResult (the framework is not served by any registry),
// written from how this app's callers use it: the decoded text of a scan.
package com.alipay.android.phone.scancode.export.adapter;

public class MPScanResult {

    private final String text;

    public MPScanResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
