// Stand-in for WMRouter's Debugger (not served): a small working replacement written from this
// app's callers. Switches for router logging and debug mode; errors are always logged.
package com.sankuai.waimai.router.core;

import android.util.Log;

public class Debugger {
    private static final String TAG = "WMRouter";
    private static volatile boolean enableLog;
    private static volatile boolean enableDebug;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static boolean isEnableLog() {
        return enableLog;
    }

    /** In debug mode the default error listener shows the result code and the uri. */
    public static void setEnableDebug(boolean enable) {
        enableDebug = enable;
    }

    public static boolean isEnableDebug() {
        return enableDebug;
    }

    public static void info(String message) {
        if (enableLog) {
            Log.i(TAG, message);
        }
    }

    public static void warn(String message) {
        if (enableLog) {
            Log.w(TAG, message);
        }
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
