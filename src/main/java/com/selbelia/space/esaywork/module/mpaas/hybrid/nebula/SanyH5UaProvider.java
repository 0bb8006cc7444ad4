/*
 * Appends " appName/corpapp" to the user agent it is given, so "X" becomes "X appName/corpapp".
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula;

import com.alipay.mobile.nebula.provider.H5UaProvider;

public class SanyH5UaProvider implements H5UaProvider {
    @Override
    public String getUa(String s) {
        return s + " appName/corpapp";
    }
}
