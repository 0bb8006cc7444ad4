// Stand-in for WMRouter's UriHandler (not served): a small working replacement written from this
// app's callers. A handler says whether it takes a request (shouldHandle); if so its interceptors
// run in order and then handleInternal, which must end with callback.onComplete(code). A handler
// that does not take the request calls callback.onNext() so the next one can.
package com.sankuai.waimai.router.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class UriHandler {
    private final List<UriInterceptor> interceptors = new ArrayList<>();

    public UriHandler addInterceptor(UriInterceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
        return this;
    }

    public UriHandler addInterceptors(UriInterceptor... list) {
        if (list != null) {
            Collections.addAll(interceptors, list);
        }
        return this;
    }

    public void handle(UriRequest request, UriCallback callback) {
        if (!shouldHandle(request)) {
            callback.onNext();
            return;
        }
        if (request.isSkipInterceptors()) {
            handleInternal(request, callback);
        } else {
            intercept(request, callback, 0);
        }
    }

    private void intercept(final UriRequest request, final UriCallback callback, final int index) {
        if (index >= interceptors.size()) {
            handleInternal(request, callback);
            return;
        }
        UriInterceptor interceptor = interceptors.get(index);
        Debugger.info("interceptor " + interceptor.getClass().getSimpleName() + " <- " + request);
        interceptor.intercept(request, new OnceCallback() {
            @Override
            protected void next() {
                intercept(request, callback, index + 1);
            }

            @Override
            protected void complete(int resultCode) {
                callback.onComplete(resultCode);
            }
        });
    }

    protected abstract boolean shouldHandle(UriRequest request);

    protected abstract void handleInternal(UriRequest request, UriCallback callback);
}
