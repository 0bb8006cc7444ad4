// Plain stand-in for the mPaaS Nebula interface H5UaProvider (the framework is not served by any
// registry), written from this app's callers: makes the user agent of the pages from the web view's
// default one (set with MPNebula.setUa).
package com.alipay.mobile.nebula.provider;

public interface H5UaProvider {

    String getUa(String defaultUa);
}
