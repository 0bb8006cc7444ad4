// Stand-in for WMRouter's Router (not served): a small working replacement written from this app's
// callers. Static entry: the root handler set by init, startUri, lazyInit (loads the service and
// route tables ahead of first use) and service lookup through ServiceLoader.
package com.sankuai.waimai.router;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;
import com.sankuai.waimai.router.service.ServiceLoader;

import java.util.List;

public final class Router {
    private static volatile RootUriHandler rootHandler;

    private Router() {
    }

    public static void init(RootUriHandler handler) {
        rootHandler = handler;
    }

    /**
     * Before init this stub returns null, where WMRouter's getRootHandler throws; startUri below
     * logs and reports CODE_ERROR to the request's listener instead.
     */
    public static RootUriHandler getRootHandler() {
        return rootHandler;
    }

    /** Loads the services and the routes now (e.g. off the main thread) instead of on first use. */
    public static void lazyInit() {
        ServiceLoader.lazyInit();
        RootUriHandler handler = rootHandler;
        if (handler != null) {
            handler.lazyInit();
        }
    }

    public static void startUri(UriRequest request) {
        RootUriHandler handler = rootHandler;
        if (handler != null) {
            handler.startUri(request);
            return;
        }
        Debugger.error("Router.init was not called; cannot start " + request, null);
        OnCompleteListener listener = request == null ? null : request.getOnCompleteListener();
        if (listener != null) {
            listener.onError(request, UriResult.CODE_ERROR);
        }
    }

    /** The implementation of clazz registered under key, or null. */
    public static <I, T extends I> T getService(Class<I> clazz, String key) {
        return ServiceLoader.load(clazz).get(key);
    }

    /** Every implementation registered for clazz. */
    public static <T> List<T> getAllServices(Class<T> clazz) {
        return ServiceLoader.load(clazz).getAll();
    }
}
