/*
 * Supplies the container's public RSA key; getPublicRsa returns null on every call.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula;

import com.alipay.mobile.nebula.provider.H5PublicRsaProvider;

public class SanyH5RsaProvider implements H5PublicRsaProvider {
    @Override
    public String getPublicRsa() {
        return null;
    }
}
