// Stand-in for WMRouter's UriResult (not served): a small working replacement written from this
// app's callers. The result codes a routing request completes with.
package com.sankuai.waimai.router.core;

public final class UriResult {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_REDIRECT = 301;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_FORBIDDEN = 403;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_ERROR = 500;

    private UriResult() {
    }
}
