/*
 * Gives the container a chrome client for each page. register stores one provider under the
 * MPH5WebChromeClientProvider class name. generateH5WebChromeClient returns a plain
 * H5WebChromeClient built for the given page, with no overrides.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula;

import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.alipay.mobile.nebulacore.web.MPH5WebChromeClientProvider;

public class H5WebChromeClientProvider implements MPH5WebChromeClientProvider {
    static public void register() {
        H5Utils.setProvider(MPH5WebChromeClientProvider.class.getName(), new H5WebChromeClientProvider());
    }

    @Override
    public H5WebChromeClient generateH5WebChromeClient(H5PageImpl h5Page) {
        H5WebChromeClient chromeClient = new H5WebChromeClient(h5Page);
        return chromeClient;
    }
}
