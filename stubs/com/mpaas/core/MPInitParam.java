// Plain stand-in for the mPaaS framework class MPInitParam (the framework is not served by any
// registry), written from how this app's callers use it.
package com.mpaas.core;

public class MPInitParam {

    /** Called once the framework setup has run. */
    public interface Callback {
        void onInit();
    }

    private volatile Callback callback;

    /** Null unless a callback has been stored. */
    public Callback getCallback() {
        return callback;
    }
}
