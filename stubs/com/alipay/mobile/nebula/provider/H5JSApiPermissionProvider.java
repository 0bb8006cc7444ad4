// Plain stand-in for the mPaaS Nebula interface H5JSApiPermissionProvider (the framework is not
// served by any registry), written from this app's callers: whether a page may call the JavaScript
// APIs. When one is registered (H5Utils.setProvider under this name), a bridge call from an http(s)
// page whose hasDomainPermission(jsapi, url) is false is refused with error 4.
package com.alipay.mobile.nebula.provider;

public interface H5JSApiPermissionProvider {

    boolean hasDomainPermission(String jsapi, String url);

    boolean hasThisPermission(String permission, String url);
}
