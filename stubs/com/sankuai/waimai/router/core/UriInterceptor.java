// Stand-in for WMRouter's UriInterceptor (not served): a small working replacement written from
// this app's callers. Runs before a handler; it calls callback.onNext() to let the request go on or
// callback.onComplete(code) to stop it.
package com.sankuai.waimai.router.core;

public interface UriInterceptor {
    void intercept(UriRequest request, UriCallback callback);
}
