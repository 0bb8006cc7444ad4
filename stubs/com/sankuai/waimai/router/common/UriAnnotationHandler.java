// Stand-in for WMRouter's UriAnnotationHandler (not served): a small working replacement written
// from this app's callers. Table of routes by scheme, host and path. An empty scheme or host (in a
// route or in a request uri such as "/user/login") means the default one; a path gets a leading
// "/" if it has none. On first use it loads every IUriAnnotationInit service. A route that is not
// exported refuses requests from outside the app with 403. The first registration of a path wins;
// a repeat is skipped.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.waimai.router.activity.ActivityHandler;
import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;
import com.sankuai.waimai.router.service.ServiceLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UriAnnotationHandler extends UriHandler {
    private final String defaultScheme;
    private final String defaultHost;
    private final Map<String, Route> routes = new HashMap<>();
    private boolean loaded;

    private static final class Route {
        final UriHandler handler;
        final boolean exported;

        Route(UriHandler handler, boolean exported) {
            this.handler = handler;
            this.exported = exported;
        }
    }

    public UriAnnotationHandler(String defaultScheme, String defaultHost) {
        this.defaultScheme = defaultScheme == null ? "" : defaultScheme;
        this.defaultHost = defaultHost == null ? "" : defaultHost;
    }

    /** Loads the generated tables once; called on first use or ahead of time by Router.lazyInit(). */
    public synchronized void lazyInit() {
        if (loaded) {
            return;
        }
        loaded = true;
        List<IUriAnnotationInit> tables = ServiceLoader.load(IUriAnnotationInit.class).getAll();
        for (IUriAnnotationInit table : tables) {
            table.init(this);
        }
        Debugger.info("uri tables loaded: " + tables.size() + ", routes: " + routes.size());
    }

    /**
     * Registers a route. target is an Activity class name, an Activity class or a UriHandler; the
     * interceptors run before it, in the given order.
     */
    public synchronized void register(String scheme, String host, String path, Object target,
                                      boolean exported, UriInterceptor... interceptors) {
        String key = key(scheme, host, path);
        if (routes.containsKey(key)) {
            Debugger.warn("route " + key + " is already registered, repeat skipped");
            return;
        }
        UriHandler handler = toUriHandler(target);
        if (handler == null) {
            Debugger.error("route " + key + ": unusable target " + target, null);
            return;
        }
        handler.addInterceptors(interceptors);
        routes.put(key, new Route(handler, exported));
    }

    /** The handler for a route target: an Activity class name or class, or a UriHandler itself. */
    @SuppressWarnings("unchecked")
    public static UriHandler toUriHandler(Object target) {
        if (target instanceof UriHandler) {
            return (UriHandler) target;
        }
        if (target instanceof String && !((String) target).isEmpty()) {
            return new ActivityHandler((String) target);
        }
        if (target instanceof Class && Activity.class.isAssignableFrom((Class<?>) target)) {
            return new ActivityHandler((Class<? extends Activity>) target);
        }
        return null;
    }

    private Route find(UriRequest request) {
        lazyInit();
        Uri uri = request.getUri();
        synchronized (this) {
            return routes.get(key(uri.getScheme(), uri.getHost(), uri.getPath()));
        }
    }

    private String key(String scheme, String host, String path) {
        String s = TextUtils.isEmpty(scheme) ? defaultScheme : scheme;
        String h = TextUtils.isEmpty(host) ? defaultHost : host;
        String p = path == null ? "" : path;
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        return s + "://" + h + p;
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        return find(request) != null;
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        Route route = find(request);
        if (route == null) {
            callback.onNext();
        } else if (!route.exported && request.getFrom() == UriRequest.FROM_EXTERNAL) {
            Debugger.warn(request + " is not exported");
            callback.onComplete(UriResult.CODE_FORBIDDEN);
        } else {
            route.handler.handle(request, callback);
        }
    }
}
