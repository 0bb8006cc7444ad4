// Stand-in for WMRouter's DefaultRootUriHandler (not served): a small working replacement written
// from this app's callers. The root handler the app sets up: first the scheme/host/path table
// (empty scheme and host mean defaultScheme and defaultHost), then the regex routes.
package com.sankuai.waimai.router.common;

import android.content.Context;

import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.regex.RegexAnnotationHandler;

public class DefaultRootUriHandler extends RootUriHandler {
    private final UriAnnotationHandler uriAnnotationHandler;
    private final RegexAnnotationHandler regexAnnotationHandler;

    public DefaultRootUriHandler(Context context, String defaultScheme, String defaultHost) {
        super(context);
        uriAnnotationHandler = new UriAnnotationHandler(defaultScheme, defaultHost);
        regexAnnotationHandler = new RegexAnnotationHandler();
        // Unlike WMRouter's DefaultRootUriHandler, this stub adds no page-annotation handler, so
        // only these two tables are tried.
        addChildHandler(uriAnnotationHandler, 300);
        addChildHandler(regexAnnotationHandler, 100);
    }

    public UriAnnotationHandler getUriAnnotationHandler() {
        return uriAnnotationHandler;
    }

    public RegexAnnotationHandler getRegexAnnotationHandler() {
        return regexAnnotationHandler;
    }

    @Override
    public void lazyInit() {
        uriAnnotationHandler.lazyInit();
        regexAnnotationHandler.lazyInit();
    }
}
