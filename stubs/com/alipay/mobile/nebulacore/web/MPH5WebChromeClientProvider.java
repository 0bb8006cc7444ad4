// Plain stand-in for the mPaaS Nebula interface MPH5WebChromeClientProvider (the framework is not
// served by any registry), written from this app's callers: makes the H5WebChromeClient of each new
// page (set with H5Utils.setProvider under this interface's name).
package com.alipay.mobile.nebulacore.web;

import com.alipay.mobile.nebulacore.core.H5PageImpl;

public interface MPH5WebChromeClientProvider {

    H5WebChromeClient generateH5WebChromeClient(H5PageImpl h5Page);
}
