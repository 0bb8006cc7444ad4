// Stand-in for BackgroundLibrary (not served): a small working replacement written from this
// app's callers. The switch for the library's automatic injection of layout backgrounds; this
// stand-in never injects anything itself, it keeps the switch so callers can turn it off.
package com.noober.background;

public class BLAutoInjectController {
    private static boolean enableAutoInject = true;

    private BLAutoInjectController() {
    }

    public static void setEnableAutoInject(boolean enable) {
        enableAutoInject = enable;
    }

    public static boolean isEnableAutoInject() {
        return enableAutoInject;
    }
}
