// Plain stand-in for the mPaaS framework's trace logger returned by LoggerFactory.getTraceLogger()
// (the framework is not served by any registry), written from how this app's callers use it.
package com.alipay.mobile.common.logging.api;

import android.util.Log;

public class TraceLogger {

    public void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
