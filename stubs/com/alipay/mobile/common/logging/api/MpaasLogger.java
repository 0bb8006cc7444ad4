// Plain stand-in for the mPaaS framework's performance logger returned by
// LoggerFactory.getMpaasLogger() (the framework is not served by any registry), written from how
// this app's callers use it. Records go to android.util.Log.
package com.alipay.mobile.common.logging.api;

import android.util.Log;

import java.util.Map;

public class MpaasLogger {

    private static final String TAG = "MpaasLogger";

    public void customNet(String operationType, long costInMillis, int httpStatusCode) {
        Log.i(TAG, "net " + operationType + " cost=" + costInMillis + "ms status=" + httpStatusCode);
    }

    public void rpc(Map<String, String> params) {
        Log.i(TAG, "rpc " + params);
    }
}
