// Stand-in for WMRouter's DefaultUriRequest (not served): a small working replacement written from
// this app's callers. A UriRequest with chainable setters for what ActivityHandler reads (intent
// extras, request code), the request's source, skipping interceptors, and start().
package com.sankuai.waimai.router.common;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.activity.ActivityHandler;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import java.util.Map;

public class DefaultUriRequest extends UriRequest {

    public DefaultUriRequest(Context context, String uri) {
        super(context, uri);
    }

    public DefaultUriRequest(Context context, Uri uri) {
        super(context, uri);
    }

    /** Starts the Activity with startActivityForResult and this code when the context is an Activity. */
    public DefaultUriRequest activityRequestCode(int requestCode) {
        putField(ActivityHandler.FIELD_REQUEST_CODE, requestCode);
        return this;
    }

    /** Adds the extras to those the started Activity's Intent gets; null adds nothing. */
    public DefaultUriRequest putExtras(Bundle extras) {
        if (extras != null) {
            Bundle bundle = getField(Bundle.class, ActivityHandler.FIELD_INTENT_EXTRA);
            if (bundle == null) {
                bundle = new Bundle();
                putField(ActivityHandler.FIELD_INTENT_EXTRA, bundle);
            }
            bundle.putAll(extras);
        }
        return this;
    }

    /** Where the request comes from: UriRequest.FROM_INTERNAL, FROM_EXTERNAL or another app value. */
    public DefaultUriRequest setFrom(int from) {
        putField(FIELD_FROM, from);
        return this;
    }

    public DefaultUriRequest setSkipInterceptors(boolean skip) {
        putField(FIELD_SKIP_INTERCEPTORS, skip);
        return this;
    }

    @Override
    public DefaultUriRequest putField(String key, Object value) {
        super.putField(key, value);
        return this;
    }

    @Override
    public DefaultUriRequest putFields(Map<String, ?> values) {
        super.putFields(values);
        return this;
    }

    @Override
    public DefaultUriRequest onComplete(OnCompleteListener listener) {
        super.onComplete(listener);
        return this;
    }

    public void start() {
        Router.startUri(this);
    }
}
