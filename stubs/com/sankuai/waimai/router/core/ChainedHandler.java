// Part of the WMRouter stand-in (not served), written from this app's callers: a UriHandler that
// offers a request to its child handlers, highest priority first (equal priorities in the order
// added), until one completes it. If none takes it, it passes the request on with onNext().
package com.sankuai.waimai.router.core;

import java.util.ArrayList;
import java.util.List;

public class ChainedHandler extends UriHandler {
    private final List<UriHandler> handlers = new ArrayList<>();
    private final List<Integer> priorities = new ArrayList<>();

    public synchronized ChainedHandler addChildHandler(UriHandler handler, int priority) {
        int i = 0;
        while (i < priorities.size() && priorities.get(i) >= priority) {
            i++;
        }
        handlers.add(i, handler);
        priorities.add(i, priority);
        return this;
    }

    private synchronized List<UriHandler> snapshot() {
        return new ArrayList<>(handlers);
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        return !snapshot().isEmpty();
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        next(snapshot(), request, callback, 0);
    }

    private void next(final List<UriHandler> list, final UriRequest request, final UriCallback callback,
                      final int index) {
        if (index >= list.size()) {
            callback.onNext();
            return;
        }
        list.get(index).handle(request, new OnceCallback() {
            @Override
            protected void next() {
                ChainedHandler.this.next(list, request, callback, index + 1);
            }

            @Override
            protected void complete(int resultCode) {
                callback.onComplete(resultCode);
            }
        });
    }
}
