// Stand-in for WMRouter's UriRequest (not served): a small working replacement written from this
// app's callers. One routing request: the context to start from, the uri, named fields that
// handlers read (intent extras, activity flags, request code, source) and a completion listener.
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class UriRequest {
    /** Where the request comes from; the Intent of a started Activity carries it under this key. */
    public static final String FIELD_FROM = "com.sankuai.waimai.router.from";
    public static final int FROM_INTERNAL = 0;
    /** From outside the app: only routes registered as exported take it. */
    public static final int FROM_EXTERNAL = 1;
    public static final String FIELD_SKIP_INTERCEPTORS = "com.sankuai.waimai.router.skip_interceptors";

    private final Context context;
    private final Uri uri;
    private final HashMap<String, Object> fields = new HashMap<>();
    private OnCompleteListener onCompleteListener;

    public UriRequest(Context context, Uri uri) {
        this.context = context;
        this.uri = uri == null ? Uri.EMPTY : uri;
    }

    public UriRequest(Context context, String uri) {
        this(context, uri == null || uri.isEmpty() ? Uri.EMPTY : Uri.parse(uri));
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    public Map<String, Object> getFields() {
        return fields;
    }

    /** The field under key if it is of the given type, otherwise null. */
    public <T> T getField(Class<T> type, String key) {
        Object value = fields.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public UriRequest putField(String key, Object value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
        return this;
    }

    public UriRequest putFields(Map<String, ?> values) {
        if (values != null) {
            for (Map.Entry<String, ?> e : values.entrySet()) {
                putField(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    public UriRequest onComplete(OnCompleteListener listener) {
        onCompleteListener = listener;
        return this;
    }

    public OnCompleteListener getOnCompleteListener() {
        return onCompleteListener;
    }

    public int getFrom() {
        Integer from = getField(Integer.class, FIELD_FROM);
        return from == null ? FROM_INTERNAL : from;
    }

    /** Whether this request passes by the interceptors of the handlers it reaches. */
    public boolean isSkipInterceptors() {
        return Boolean.TRUE.equals(getField(Boolean.class, FIELD_SKIP_INTERCEPTORS));
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
