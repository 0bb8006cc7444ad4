// Plain stand-in for the mPaaS framework listener ConnectionListener (the framework is not served
// by any registry), written from how this app's callers use it.
package com.alipay.mobile.rome.longlinkservice;

public interface ConnectionListener {
    void onConnectionStateChanged(ConnectionEvent connectionEvent);
}
