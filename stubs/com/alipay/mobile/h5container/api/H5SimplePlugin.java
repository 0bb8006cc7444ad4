// Plain stand-in for the mPaaS Nebula class H5SimplePlugin (the framework is not served by any
// registry), written from this app's callers: an H5Plugin whose defaults take no event, intercept
// nothing and handle nothing, for plugins to override.
package com.alipay.mobile.h5container.api;

public class H5SimplePlugin implements H5Plugin {

    @Override
    public void onPrepare(H5EventFilter filter) {
    }

    @Override
    public void onInitialize(H5CoreNode node) {
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    @Override
    public void onRelease() {
    }
}
