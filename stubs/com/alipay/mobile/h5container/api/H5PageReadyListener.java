// Plain stand-in (the mPaaS Nebula framework is not served by any registry), written from this app's
// callers: the callback of MPNebula.getH5ViewAsync, which the callers pass as a lambda taking the
// new page.
package com.alipay.mobile.h5container.api;

public interface H5PageReadyListener {

    void onPageReady(H5Page page);
}
