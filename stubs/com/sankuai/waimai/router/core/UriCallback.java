// Stand-in for WMRouter's UriCallback (not served): a small working replacement written from this
// app's callers. onNext passes the request on (to the next interceptor or handler); onComplete
// ends it with a UriResult code.
package com.sankuai.waimai.router.core;

public interface UriCallback {
    void onNext();

    void onComplete(int resultCode);
}
