// Plain stand-in for the mPaaS scan type MPScanStarter (the framework is not served by any registry),
// written from how this app's callers use it: handed to onScanFinish; this app's callers use none
// of its members.
package com.alipay.android.phone.scancode.export.adapter;

public interface MPScanStarter {
}
