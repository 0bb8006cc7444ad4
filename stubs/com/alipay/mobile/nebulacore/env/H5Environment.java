// Plain stand-in for the mPaaS Nebula class H5Environment (the framework is not served by any
// registry), written from this app's callers: the container's resources, which on this host are the
// app's.
package com.alipay.mobile.nebulacore.env;

import android.content.Context;
import android.content.res.Resources;

import com.alipay.mobile.nebula.util.H5Utils;

public class H5Environment {

    private H5Environment() {
    }

    /** The app's resources, or null before the app has a context. */
    public static Resources getResources() {
        Context context = H5Utils.getContext();
        return context == null ? null : context.getResources();
    }
}
