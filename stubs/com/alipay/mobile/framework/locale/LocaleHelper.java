// Plain stand-in for the mPaaS framework class LocaleHelper (the framework is not served by any
// registry), written from how this app's callers use it.
package com.alipay.mobile.framework.locale;

import android.content.Context;

public class LocaleHelper {

    private static final LocaleHelper INSTANCE = new LocaleHelper();

    public static LocaleHelper getInstance() {
        return INSTANCE;
    }

    /** No locale is saved by this stand-in, so there is nothing to restore. */
    public void initSavedLocale(Context context) {
    }
}
