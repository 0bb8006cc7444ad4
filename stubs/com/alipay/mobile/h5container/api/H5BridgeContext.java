// Plain stand-in for the mPaaS Nebula interface H5BridgeContext (the framework is not served by any
// registry), written from this app's callers: the way back to the page for one JavaScript bridge
// call. A result goes to the callback the page passed to AlipayJSBridge.call; an error is the
// result {error, errorMessage}.
package com.alipay.mobile.h5container.api;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

public interface H5BridgeContext {

    boolean sendBridgeResult(JSONObject result);

    /** Sends the result {key: value}. */
    boolean sendBridgeResult(String key, Object value);

    /** Sends the result {error: error, errorMessage: errorMessage}. */
    boolean sendError(int error, String errorMessage);

    /** The activity hosting the page, or null. */
    Activity getActivity();
}
