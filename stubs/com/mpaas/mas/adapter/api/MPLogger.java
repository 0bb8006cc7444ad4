// Plain stand-in for the mPaaS framework class MPLogger (the framework is not served by any
// registry), written from how this app's callers use it. Log records go to android.util.Log; the
// user id is kept in the framework's log context (LoggerFactory.getLogContext()), where MPSync
// reads it; events are logged with their parameters. Nothing is uploaded: there is no log server
// behind this stand-in.
package com.mpaas.mas.adapter.api;

import android.content.Context;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class MPLogger {

    private static final String TAG = "MPLogger";

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void event(String eventId, String bizType, java.util.Map<String, String> params) {
        Log.i(TAG, "event " + eventId + " (" + bizType + "): " + params);
    }

    public static void setUserId(String userId) {
        LoggerFactory.getLogContext().setUserId(userId);
    }

    public static void reportUserLogin(String userId) {
        Log.i(TAG, "user login: " + userId);
    }

    public static void reportLaunchTime(Context context) {
        Log.i(TAG, "launch time report (no log server on this host)");
    }

    public static void enableAutoLog() {
        Log.i(TAG, "auto log enabled (records stay in android.util.Log)");
    }

    public static void uploadAll() {
        Log.i(TAG, "upload skipped: no log server on this host");
    }
}
