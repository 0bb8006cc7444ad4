// Plain stand-in for the mPaaS Nebula class H5UrlHelper (the framework is not served by any
// registry), written from this app's callers: parses a url.
package com.alipay.mobile.nebula.util;

import android.net.Uri;

public class H5UrlHelper {

    private H5UrlHelper() {
    }

    /** The parsed url; an empty Uri for null. */
    public static Uri parseUrl(String url) {
        return url == null ? Uri.EMPTY : Uri.parse(url);
    }
}
