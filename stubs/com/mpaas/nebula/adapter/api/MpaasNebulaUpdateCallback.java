// Plain stand-in for the mPaaS Nebula class MpaasNebulaUpdateCallback (the framework is not served
// by any registry), written from how this app's callers use it: the callback handed to
// MPNebula.updateAllApp / updateApp, told whether the update succeeded and whether it is finished.
package com.mpaas.nebula.adapter.api;

public abstract class MpaasNebulaUpdateCallback {

    public void onResult(boolean success, boolean isFinished) {
    }
}
