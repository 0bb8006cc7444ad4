// Plain stand-in for the mPaaS Nebula class MPNebula (the framework is not served by any registry),
// written from how this app's callers use it. It keeps what the app registers: H5 plugins (class
// name, scope, events), the user-agent provider and the custom view provider (title bar). Starting a
// url opens the plain page activity com.alipay.mobile.nebulacore.ui.H5Activity (a WebView host);
// getH5ViewAsync makes a page for the caller's own layout. There is no offline-package engine or
// server on this host: loading and updating packages only logs, and startApp opens only the "url" of
// its bundle.
package com.mpaas.nebula.adapter.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageReadyListener;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.ui.H5Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MPNebula {

    private static final String TAG = "MPNebula";

    /** Scope of a plugin made anew for each page. Any other scope shares one instance. */
    public static final String SCOPE_PAGE = "page";

    private static final Object LOCK = new Object();
    private static final Map<String, Registration> PLUGINS = new LinkedHashMap<>();
    private static final List<MPNebulaOfflineInfo> OFFLINE_INFOS = new ArrayList<>();
    private static volatile H5UaProvider uaProvider;
    private static volatile H5ViewProvider customViewProvider;

    private MPNebula() {
    }

    // ------------------------------------------------------------------ plugins and providers

    /**
     * Registers the H5Plugin className (no-argument constructor) for events; scope "page" makes one
     * per page, any other scope one for all pages. A class registered again replaces its entry.
     */
    public static void registerH5Plugin(String className, String bundleName, String scope, String[] events) {
        if (className == null) {
            return;
        }
        synchronized (LOCK) {
            PLUGINS.put(className, new Registration(className, bundleName, scope,
                    events == null ? new String[0] : events.clone()));
        }
    }

    /** Class names of the registered plugins, in registration order. */
    public static List<String> getRegisteredPlugins() {
        synchronized (LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(PLUGINS.keySet()));
        }
    }

    /** The plugins of a new page, each with its event filter (called by H5PageImpl). */
    public static List<PluginHandle> pluginsFor(H5Page page) {
        List<Registration> registrations;
        synchronized (LOCK) {
            registrations = new ArrayList<>(PLUGINS.values());
        }
        List<PluginHandle> handles = new ArrayList<>();
        for (Registration registration : registrations) {
            PluginHandle handle = registration.handleFor(page);
            if (handle != null) {
                handles.add(handle);
            }
        }
        return handles;
    }

    public static void setUa(H5UaProvider provider) {
        uaProvider = provider;
    }

    public static H5UaProvider getUaProvider() {
        return uaProvider;
    }

    public static void setCustomViewProvider(H5ViewProvider provider) {
        customViewProvider = provider;
    }

    public static H5ViewProvider getCustomViewProvider() {
        return customViewProvider;
    }

    // ------------------------------------------------------------------ pages

    public static void startUrl(String url) {
        startUrl(url, null);
    }

    /** Opens url in the page activity; params become its extras (with "url"). */
    public static void startUrl(String url, Bundle params) {
        Context context = H5Utils.getContext();
        if (context == null) {
            Log.w(TAG, "startUrl: no context yet; not opened: " + url);
            return;
        }
        if (url == null || url.isEmpty()) {
            Log.w(TAG, "startUrl: no url");
            return;
        }
        Bundle extras = params == null ? new Bundle() : new Bundle(params);
        extras.putString("url", url);
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the offline app appId. This host has no offline packages: the app opens only when params
     * holds its "url"; otherwise nothing opens.
     */
    public static void startApp(String appId, Bundle params) {
        String url = params == null ? null : params.getString("url");
        if (url == null || url.isEmpty()) {
            Log.w(TAG, "startApp " + appId + ": no offline package on this host and no url; not opened");
            return;
        }
        Bundle extras = new Bundle(params);
        extras.putString("appId", appId);
        startUrl(url, extras);
    }

    /**
     * Makes a page in activity for the caller's own layout (the page's getContentView()), hands it to
     * listener on the main thread, then loads the "url" of params.
     */
    public static void getH5ViewAsync(final Activity activity, final Bundle params, final H5PageReadyListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    Log.w(TAG, "getH5ViewAsync: the activity is gone");
                    return;
                }
                H5PageImpl page = new H5PageImpl(activity, params);
                if (listener != null) {
                    listener.onPageReady(page);
                }
                page.loadUrl(params == null ? null : params.getString("url"));
            }
        });
    }

    // ------------------------------------------------------------------ offline packages

    /** Keeps the package descriptions; this host has no offline-package engine to load them. */
    public static void loadOfflineNebula(String jsonFile, MPNebulaOfflineInfo... infos) {
        synchronized (LOCK) {
            if (infos != null) {
                OFFLINE_INFOS.addAll(Arrays.asList(infos));
            }
        }
        Log.i(TAG, "loadOfflineNebula " + jsonFile + ": no offline-package engine on this host; kept "
                + (infos == null ? 0 : infos.length) + " descriptions");
    }

    public static List<MPNebulaOfflineInfo> getOfflineInfos() {
        synchronized (LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(OFFLINE_INFOS));
        }
    }

    public static void updateAllApp(MpaasNebulaUpdateCallback callback) {
        Log.i(TAG, "updateAllApp: no offline-package server on this host; nothing updated");
    }

    public static void updateApp(Map<String, String> apps, MpaasNebulaUpdateCallback callback, boolean force) {
        Log.i(TAG, "updateApp " + apps + ": no offline-package server on this host; nothing updated");
    }

    // ------------------------------------------------------------------ plugin entries

    /** A plugin of a page with the events it takes. */
    public static final class PluginHandle {
        private final H5Plugin plugin;
        private final H5EventFilter filter;
        private final boolean pageScoped;

        PluginHandle(H5Plugin plugin, H5EventFilter filter, boolean pageScoped) {
            this.plugin = plugin;
            this.filter = filter;
            this.pageScoped = pageScoped;
        }

        public H5Plugin getPlugin() {
            return plugin;
        }

        public H5EventFilter getFilter() {
            return filter;
        }

        /** True when the plugin belongs to the page alone (released with it). */
        public boolean isPageScoped() {
            return pageScoped;
        }
    }

    private static final class Registration {
        final String className;
        final String bundleName;
        final String scope;
        final String[] events;
        PluginHandle shared;

        Registration(String className, String bundleName, String scope, String[] events) {
            this.className = className;
            this.bundleName = bundleName;
            this.scope = scope;
            this.events = events;
        }

        synchronized PluginHandle handleFor(H5Page page) {
            boolean pageScoped = SCOPE_PAGE.equals(scope);
            if (!pageScoped && shared != null) {
                return shared;
            }
            H5Plugin plugin;
            try {
                plugin = (H5Plugin) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | RuntimeException e) {
                Log.e(TAG, "cannot create plugin " + className + " (" + bundleName + ")", e);
                return null;
            }
            H5EventFilter filter = new H5EventFilter();
            for (String event : events) {
                filter.addAction(event);
            }
            plugin.onInitialize(page);
            plugin.onPrepare(filter);
            PluginHandle handle = new PluginHandle(plugin, filter, pageScoped);
            if (!pageScoped) {
                shared = handle;
            }
            return handle;
        }
    }
}
