// Stand-in for WMRouter's RootUriHandler (not served): a small working replacement written from
// this app's callers. Entry of the handler chain: checks the request, runs it through the child
// handlers and tells the request's listener and the global listener the result once (404 when no
// handler took it, 500 when a handler threw).
package com.sankuai.waimai.router.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public class RootUriHandler extends ChainedHandler {
    private final Context context;
    private OnCompleteListener globalOnCompleteListener;

    public RootUriHandler(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public void setGlobalOnCompleteListener(OnCompleteListener listener) {
        globalOnCompleteListener = listener;
    }

    public OnCompleteListener getGlobalOnCompleteListener() {
        return globalOnCompleteListener;
    }

    /** Loads whatever the handlers load on first use; the default does nothing. */
    public void lazyInit() {
    }

    public void startUri(final UriRequest request) {
        if (request == null) {
            Debugger.error("startUri: request is null", null);
            return;
        }
        if (request.getContext() == null || request.getUri().toString().isEmpty()) {
            Debugger.warn("bad request: " + request);
            finish(request, UriResult.CODE_BAD_REQUEST);
            return;
        }
        Debugger.info("start " + request);
        final AtomicBoolean done = new AtomicBoolean();
        UriCallback callback = new UriCallback() {
            @Override
            public void onNext() {
                onComplete(UriResult.CODE_NOT_FOUND);
            }

            @Override
            public void onComplete(int resultCode) {
                if (done.compareAndSet(false, true)) {
                    finish(request, resultCode);
                }
            }
        };
        try {
            handle(request, callback);
        } catch (RuntimeException e) {
            Debugger.error("handling " + request + " failed", e);
            callback.onComplete(UriResult.CODE_ERROR);
        }
    }

    private void finish(UriRequest request, int resultCode) {
        Debugger.info("complete " + request + " -> " + resultCode);
        OnCompleteListener own = request.getOnCompleteListener();
        OnCompleteListener global = globalOnCompleteListener;
        if (resultCode == UriResult.CODE_SUCCESS) {
            if (own != null) {
                own.onSuccess(request);
            }
            if (global != null) {
                global.onSuccess(request);
            }
        } else {
            if (own != null) {
                own.onError(request, resultCode);
            }
            if (global != null) {
                global.onError(request, resultCode);
            }
        }
    }
}
