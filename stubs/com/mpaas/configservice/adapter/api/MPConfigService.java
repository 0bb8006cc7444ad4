// Plain stand-in for the mPaaS framework class MPConfigService (the framework is not served by any
// registry), written from how this app's callers use it. The switch configurations come from the
// mPaaS console, which is the app's own server here: loadConfigImmediately asks
// GET <server>mpaas/config (the server is the system property hrplus.server, else the app's string
// resource server_url, as for the app's other calls) on a worker thread and replaces the configs
// held with its {"configs": {key: value}}; listeners are told of the keys they name whose value
// changed. Until a load succeeds no key has a value and getConfig returns null; a failed load
// keeps what is held.
package com.mpaas.configservice.adapter.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.mobile.base.config.ConfigService;
import com.mpaas.core.MpaasGateway;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MPConfigService {

    private static final String TAG = "MPConfigService";

    private static final Map<String, String> CONFIGS = new ConcurrentHashMap<>();

    private static final List<ConfigService.ConfigChangeListener> LISTENERS = new CopyOnWriteArrayList<>();

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /** Null for a null key or a key with no value. */
    public static String getConfig(String key) {
        return key == null ? null : CONFIGS.get(key);
    }

    public static void loadConfigImmediately(long delayMillis) {
        String server = MpaasGateway.root();
        if (server == null) {
            Log.w(TAG, "loadConfigImmediately: no server to load the configs from");
            return;
        }
        new Thread(() -> {
            try {
                Thread.sleep(Math.max(0, delayMillis));
                Request request = new Request.Builder().url(server + "mpaas/config").get().build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        Log.w(TAG, "loadConfigImmediately: the server answered HTTP " + response.code());
                        return;
                    }
                    JSONObject configs = new JSONObject(response.body().string()).optJSONObject("configs");
                    Map<String, String> loaded = new HashMap<>();
                    if (configs != null) {
                        for (Iterator<String> keys = configs.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            loaded.put(key, configs.isNull(key) ? null : configs.optString(key));
                        }
                    }
                    apply(loaded);
                }
            } catch (Exception e) {
                Log.w(TAG, "loadConfigImmediately: " + e);
            }
        }, TAG).start();
    }

    /** Holds the loaded configs and tells the listeners, on the main thread, of changed keys. */
    private static void apply(Map<String, String> loaded) {
        Map<String, String> changed = new HashMap<>();
        for (String key : CONFIGS.keySet()) {
            if (!loaded.containsKey(key)) changed.put(key, null);
        }
        for (Map.Entry<String, String> entry : loaded.entrySet()) {
            if (!Objects.equals(CONFIGS.get(entry.getKey()), entry.getValue())) changed.put(entry.getKey(), entry.getValue());
        }
        CONFIGS.clear();
        for (Map.Entry<String, String> entry : loaded.entrySet()) {
            if (entry.getValue() != null) CONFIGS.put(entry.getKey(), entry.getValue());
        }
        if (changed.isEmpty()) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ConfigService.ConfigChangeListener listener : LISTENERS) {
                List<String> keys = listener.getKeys();
                for (Map.Entry<String, String> entry : changed.entrySet()) {
                    if (keys != null && keys.contains(entry.getKey())) listener.onConfigChange(entry.getKey(), entry.getValue());
                }
            }
        });
    }

    public static void addConfigChangeListener(ConfigService.ConfigChangeListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeConfigChangeListener(ConfigService.ConfigChangeListener listener) {
        LISTENERS.remove(listener);
    }
}
