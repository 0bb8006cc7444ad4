// Plain stand-in for the mPaaS framework class QuinoxlessBundleContext (the framework is not served
// by any registry), written from how this app's callers use it.
package com.alipay.mobile.framework.quinoxless;

import android.content.Context;

public class QuinoxlessBundleContext {

    private final Context context;

    public QuinoxlessBundleContext(Context context) {
        this.context = context;
    }
}
