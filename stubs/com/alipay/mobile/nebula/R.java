// Plain stand-in for the mPaaS Nebula resource class R (the framework and its resources are not
// served by any registry), written from this app's callers: the container's strings the app reads.
// The strings themselves are the app's (src/main/res/values/strings.xml).
package com.alipay.mobile.nebula;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int h5_loading_failed = com.selbelia.resource.R.string.h5_loading_failed;
        public static final int h5_menu_refresh = com.selbelia.resource.R.string.h5_menu_refresh;
        public static final int h5_close = com.selbelia.resource.R.string.h5_close;

        private string() {
        }
    }
}
