// Part of the WMRouter stand-in (not served), written from this app's callers: a UriCallback that
// acts on the first of onNext/onComplete only, so a second call does not finish the request twice.
package com.sankuai.waimai.router.core;

import java.util.concurrent.atomic.AtomicBoolean;

abstract class OnceCallback implements UriCallback {
    private final AtomicBoolean called = new AtomicBoolean();

    protected abstract void next();

    protected abstract void complete(int resultCode);

    @Override
    public final void onNext() {
        if (called.compareAndSet(false, true)) {
            next();
        }
    }

    @Override
    public final void onComplete(int resultCode) {
        if (called.compareAndSet(false, true)) {
            complete(resultCode);
        }
    }
}
