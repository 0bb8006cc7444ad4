// Plain stand-in for the mPaaS Nebula interface H5TransStatusBarColorProvider (the framework is not
// served by any registry), written from this app's callers: the colour (ARGB) of the status bar over
// a page whose title bar is transparent. Registered with H5Utils.setProvider under this name.
package com.alipay.mobile.nebula.provider;

public interface H5TransStatusBarColorProvider {

    int getColor();
}
