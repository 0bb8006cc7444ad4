// Plain stand-in for the mPaaS Nebula class MpaasNebulaUpdateCallback (the framework is not served
// by any registry), written from how this app's callers use it: the callback handed to
// MPNebula.updateAllApp. This app's callers in the build override none of its methods.
package com.mpaas.nebula.adapter.api;

public abstract class MpaasNebulaUpdateCallback {
}
