// Plain stand-in for the mPaaS Nebula class H5Log (the framework is not served by any registry),
// written from this app's callers: the container's log, written to android.util.Log.
package com.alipay.mobile.nebula.util;

import android.util.Log;

public class H5Log {

    private H5Log() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
