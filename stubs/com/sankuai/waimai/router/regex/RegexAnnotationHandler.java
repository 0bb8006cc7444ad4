// Stand-in for WMRouter's RegexAnnotationHandler (not served): a small working replacement written
// from this app's callers. Routes whose whole uri matches a regex, tried by priority (higher first,
// equal ones in the order registered); a handler that does not take the request passes it to the
// next match. On first use it loads every IRegexAnnotationInit service. A pattern that is not
// exported refuses requests from outside the app with 403.
package com.sankuai.waimai.router.regex;

import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.waimai.router.core.ChainedHandler;
import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;
import com.sankuai.waimai.router.service.ServiceLoader;

import java.util.List;
import java.util.regex.Pattern;

public class RegexAnnotationHandler extends ChainedHandler {
    private boolean loaded;

    private static final class RegexRoute extends UriHandler {
        final Pattern pattern;
        final UriHandler target;
        final boolean exported;

        RegexRoute(Pattern pattern, UriHandler target, boolean exported) {
            this.pattern = pattern;
            this.target = target;
            this.exported = exported;
        }

        @Override
        protected boolean shouldHandle(UriRequest request) {
            return pattern.matcher(request.getUri().toString()).matches();
        }

        @Override
        protected void handleInternal(UriRequest request, UriCallback callback) {
            if (!exported && request.getFrom() == UriRequest.FROM_EXTERNAL) {
                Debugger.warn(request + " is not exported");
                callback.onComplete(UriResult.CODE_FORBIDDEN);
            } else {
                target.handle(request, callback);
            }
        }
    }

    /** Loads the generated tables once; called on first use or ahead of time by Router.lazyInit(). */
    public synchronized void lazyInit() {
        if (loaded) {
            return;
        }
        loaded = true;
        List<IRegexAnnotationInit> tables = ServiceLoader.load(IRegexAnnotationInit.class).getAll();
        for (IRegexAnnotationInit table : tables) {
            table.init(this);
        }
        Debugger.info("regex tables loaded: " + tables.size());
    }

    /**
     * Registers a pattern. target is an Activity class name, an Activity class or a UriHandler; the
     * interceptors run before it, in the given order.
     */
    public void register(String regex, Object target, boolean exported, int priority,
                         UriInterceptor... interceptors) {
        UriHandler handler = UriAnnotationHandler.toUriHandler(target);
        if (regex == null || handler == null) {
            Debugger.error("regex route " + regex + ": unusable target " + target, null);
            return;
        }
        handler.addInterceptors(interceptors);
        addChildHandler(new RegexRoute(Pattern.compile(regex), handler, exported), priority);
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        lazyInit();
        return super.shouldHandle(request);
    }
}
