// Plain stand-in for the mPaaS framework class ProcessInfo of com.alipay.dexpatch.m (the framework
// is not served by any registry), written from how this app's callers use it. It reads the process
// kind through this app's own com.mpaas.core.process.ProcessInfo.
package com.alipay.dexpatch.m;

import android.content.Context;

public class ProcessInfo {

    private final com.mpaas.core.process.ProcessInfo info;

    public ProcessInfo(Context context) {
        this.info = new com.mpaas.core.process.ProcessInfo(context);
    }

    public boolean isMainProcess() {
        return info.isMainProcess();
    }

    public boolean isLiteProcess() {
        return info.isLiteProcess();
    }
}
