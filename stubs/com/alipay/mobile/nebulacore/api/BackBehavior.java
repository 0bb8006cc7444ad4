// Plain stand-in for the mPaaS Nebula class BackBehavior (the framework is not served by any
// registry), written from this app's callers: the "backBehavior" start option (an int in the start
// bundle). BACK goes back in the page's history before closing; POP closes at once.
package com.alipay.mobile.nebulacore.api;

public final class BackBehavior {

    public static final int BACK = 0;
    public static final int POP = 1;

    private BackBehavior() {
    }
}
