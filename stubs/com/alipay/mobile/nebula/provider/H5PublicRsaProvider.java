// Plain stand-in for the mPaaS Nebula interface H5PublicRsaProvider (the framework is not served by
// any registry), written from this app's callers: the public key that offline packages are signed
// with. This host verifies no packages.
package com.alipay.mobile.nebula.provider;

public interface H5PublicRsaProvider {

    String getPublicRsa();
}
