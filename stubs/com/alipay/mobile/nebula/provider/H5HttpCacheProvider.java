// Plain stand-in for the mPaaS Nebula interface H5HttpCacheProvider (the framework is not served by
// any registry), written from this app's callers: clears the pages' http cache. H5Utils.getProvider
// gives a default one (it deletes the web view's cache folders) when none was set.
package com.alipay.mobile.nebula.provider;

public interface H5HttpCacheProvider {

    void cleanHttpCache();
}
