// Plain stand-in for the mPaaS Nebula class H5Utils (the framework is not served by any registry),
// written from this app's callers: the container's providers, kept by name (setProvider /
// getProvider; the name is the provider interface's class name), the app context, typed reads of a
// JSON parameter object with defaults, and starting an outside app. When no H5HttpCacheProvider was
// set, getProvider gives a default one that deletes the web view's cache folders.
package com.alipay.mobile.nebula.util;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.provider.H5HttpCacheProvider;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class H5Utils {

    private static final String TAG = "H5Utils";

    private static final Map<String, Object> PROVIDERS = new ConcurrentHashMap<>();

    private static volatile Context context;

    private H5Utils() {
    }

    /** Keeps provider under name, replacing the one kept before; a null provider removes it. */
    public static void setProvider(String name, Object provider) {
        if (name == null) {
            return;
        }
        if (provider == null) {
            PROVIDERS.remove(name);
        } else {
            PROVIDERS.put(name, provider);
        }
    }

    /** The provider kept under name, or null. */
    public static Object getProvider(String name) {
        if (name == null) {
            return null;
        }
        Object provider = PROVIDERS.get(name);
        if (provider == null && H5HttpCacheProvider.class.getName().equals(name)) {
            return DEFAULT_HTTP_CACHE;
        }
        return provider;
    }

    /** Remembers the app context (the container does so when it opens a page). */
    public static void setContext(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    /** The app context, or null before the app has one. */
    public static Context getContext() {
        Context ctx = context;
        if (ctx != null) {
            return ctx;
        }
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        if (agent != null && agent.getApplicationContext() != null) {
            return agent.getApplicationContext();
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static String getString(JSONObject param, String key) {
        return getString(param, key, "");
    }

    /** The value under key as text, or def when param is null or the key is missing. */
    public static String getString(JSONObject param, String key, String def) {
        if (param == null || key == null) {
            return def;
        }
        Object value = param.get(key);
        return value == null ? def : value.toString();
    }

    /** The value under key as an int, or def when it is missing or not a number. */
    public static int getInt(JSONObject param, String key, int def) {
        if (param == null || key == null || param.get(key) == null) {
            return def;
        }
        try {
            return param.getIntValue(key);
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The value under key as a boolean ("true"/"false" text included), or def. */
    public static boolean getBoolean(JSONObject param, String key, boolean def) {
        if (param == null || key == null || param.get(key) == null) {
            return def;
        }
        try {
            return param.getBooleanValue(key);
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Starts an activity of another app from the app context (in a new task). */
    public static void startExtActivity(Intent intent) {
        Context ctx = getContext();
        if (ctx == null || intent == null) {
            throw new IllegalStateException("no context to start " + intent);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    private static final H5HttpCacheProvider DEFAULT_HTTP_CACHE = new H5HttpCacheProvider() {
        @Override
        public void cleanHttpCache() {
            Context ctx = getContext();
            if (ctx == null) {
                return;
            }
            File cacheDir = ctx.getCacheDir();
            deleteAll(new File(cacheDir, "WebView"));
            deleteAll(new File(cacheDir, "org.chromium.android_webview"));
            H5Log.d(TAG, "cleanHttpCache: web view cache folders deleted");
        }
    };

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        if (file.exists() && !file.delete()) {
            H5Log.w(TAG, "cannot delete " + file);
        }
    }
}
