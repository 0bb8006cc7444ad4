// Stand-in for WMRouter's IUriAnnotationInit (not served): a small working replacement written from
// this app's callers. Implemented by the generated UriAnnotationInit tables, which are registered as
// services of this interface and register their routes when UriAnnotationHandler loads them.
package com.sankuai.waimai.router.common;

public interface IUriAnnotationInit {
    void init(UriAnnotationHandler handler);
}
