// Stand-in for WMRouter's OnCompleteListener (not served): a small working replacement written from
// this app's callers. Told once per request whether it was handled (200) or failed (any other
// code).
package com.sankuai.waimai.router.core;

public interface OnCompleteListener {
    void onSuccess(UriRequest request);

    void onError(UriRequest request, int resultCode);
}
