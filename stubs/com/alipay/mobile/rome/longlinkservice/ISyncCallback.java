// Plain stand-in for the mPaaS framework callback ISyncCallback (the framework is not served by any
// registry), written from how this app's callers use it: a business registered for sync gets its
// messages here.
package com.alipay.mobile.rome.longlinkservice;

import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public interface ISyncCallback {
    void onReceiveMessage(SyncMessage syncMessage);
}
