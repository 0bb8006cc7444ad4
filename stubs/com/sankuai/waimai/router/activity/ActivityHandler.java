// Stand-in for WMRouter's Activity-starting handlers (not served): a small working replacement
// written from this app's callers. Starts the Activity named by class or class name with an Intent
// built from the request's context: the uri as data, the request's intent extras, its source under
// "com.sankuai.waimai.router.from", its activity flags, and startActivityForResult when a request
// code is set and the context is an Activity.
package com.sankuai.waimai.router.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

public class ActivityHandler extends UriHandler {
    /** Bundle put into the Intent as extras. */
    public static final String FIELD_INTENT_EXTRA = "com.sankuai.waimai.router.activity.intent_extra";
    /** Integer flags added to the Intent. */
    public static final String FIELD_START_ACTIVITY_FLAGS = "com.sankuai.waimai.router.activity.flags";
    /** Integer request code for startActivityForResult. */
    public static final String FIELD_REQUEST_CODE = "com.sankuai.waimai.router.activity.request_code";

    private final Class<? extends Activity> activityClass;
    private final String className;

    public ActivityHandler(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
        this.className = activityClass.getName();
    }

    public ActivityHandler(String className) {
        this.activityClass = null;
        this.className = className;
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        return true;
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        Context context = request.getContext();
        Intent intent = activityClass != null
                ? new Intent(context, activityClass)
                : new Intent().setClassName(context, className);
        intent.setData(request.getUri());
        Bundle extras = request.getField(Bundle.class, FIELD_INTENT_EXTRA);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(UriRequest.FIELD_FROM, request.getFrom());
        Integer flags = request.getField(Integer.class, FIELD_START_ACTIVITY_FLAGS);
        if (flags != null) {
            intent.addFlags(flags);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Integer requestCode = request.getField(Integer.class, FIELD_REQUEST_CODE);
        try {
            if (requestCode != null && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Debugger.error("no activity " + className + " for " + request, e);
            callback.onComplete(UriResult.CODE_NOT_FOUND);
            return;
        } catch (SecurityException e) {
            Debugger.error("not allowed to start " + className + " for " + request, e);
            callback.onComplete(UriResult.CODE_FORBIDDEN);
            return;
        }
        Debugger.info("started " + className + " for " + request);
        callback.onComplete(UriResult.CODE_SUCCESS);
    }

    @Override
    public String toString() {
        return "ActivityHandler(" + className + ")";
    }
}
