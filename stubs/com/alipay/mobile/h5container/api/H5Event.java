// Plain stand-in for the mPaaS Nebula class H5Event (the framework is not served by any registry),
// written from this app's callers: one event for the plugins, either a JavaScript bridge call of the
// page (action = the name passed to AlipayJSBridge.call, param = its parameters) or a page event of
// the container (H5Plugin.CommonEvents).
package com.alipay.mobile.h5container.api;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

public class H5Event {

    private final String action;
    private final JSONObject param;
    private final H5CoreNode target;
    private final Activity activity;
    private final String callUrl;

    public H5Event(String action, JSONObject param, H5CoreNode target, Activity activity) {
        this.action = action;
        this.param = param == null ? new JSONObject() : param;
        this.target = target;
        this.activity = activity;
        this.callUrl = target instanceof H5Page ? ((H5Page) target).getUrl() : null;
    }

    public String getAction() {
        return action;
    }

    /** The parameters; never null (an empty object when the page passed none). */
    public JSONObject getParam() {
        return param;
    }

    public H5CoreNode getTarget() {
        return target;
    }

    /** The page the event belongs to, or null. */
    public H5Page getH5page() {
        return target instanceof H5Page ? (H5Page) target : null;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The url of the page when the event was made. */
    public String getCallUrl() {
        return callUrl;
    }

    @Override
    public String toString() {
        return "H5Event{" + action + ", " + param + "}";
    }
}
