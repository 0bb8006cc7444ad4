// Plain stand-in for the mPaaS framework class LongLinkSyncService (the framework is not served by
// any registry), written from how this app's callers use it. The long link is the mPaaS gateway
// (the app's own server, MpaasGateway) here: once initialized it pulls, for the user given by
// updateUserInfo, the messages of the registered businesses (GET mpaas/sync/pull?userId=&biz=) and
// hands each business's batch to its callback on the link's thread, as one SyncMessage whose
// msgData is a JSON array of entries {"mk": id, "pl": payload, "isB": "0"}. isConnected() holds
// while the gateway answers.
package com.alipay.mobile.rome.longlinkservice;

import android.content.Context;
import android.util.Log;

import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.mpaas.core.MpaasGateway;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LongLinkSyncService {

    private static final String TAG = "LongLinkSyncService";

    private static final LongLinkSyncService INSTANCE = new LongLinkSyncService();

    private final Map<String, ISyncCallback> bizCallbacks = new ConcurrentHashMap<>();

    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    private volatile Context context;

    private volatile String userId;

    private volatile String extInfo;

    private volatile boolean connected = false;

    private volatile boolean foreground = true;

    public static LongLinkSyncService getInstance() {
        return INSTANCE;
    }

    private Thread link;

    public synchronized void initialize(Context ctx) {
        this.context = ctx == null ? null : ctx.getApplicationContext();
        if (link == null && context != null) {
            link = new Thread(this::runLink, TAG);
            link.setDaemon(true);
            link.start();
        }
    }

    private void runLink() {
        while (true) {
            try {
                Thread.sleep(300);
                String user = userId;
                if (user == null || bizCallbacks.isEmpty()) continue;
                String bizs = String.join(",", bizCallbacks.keySet());
                JSONObject answer = new JSONObject(MpaasGateway.call("mpaas/sync/pull?userId="
                        + URLEncoder.encode(user, StandardCharsets.UTF_8.name()) + "&biz=" + bizs, null).body);
                connected = true;
                JSONArray messages = answer.optJSONArray("messages");
                Map<String, JSONArray> batches = new LinkedHashMap<>();
                for (int i = 0; messages != null && i < messages.length(); i++) {
                    JSONObject m = messages.getJSONObject(i);
                    JSONObject entry = new JSONObject().put("mk", m.optLong("id")).put("pl", m.optString("pl")).put("isB", "0");
                    batches.computeIfAbsent(m.optString("biz"), b -> new JSONArray()).put(entry);
                }
                for (Map.Entry<String, JSONArray> batch : batches.entrySet()) {
                    ISyncCallback callback = bizCallbacks.get(batch.getKey());
                    if (callback == null) continue;
                    SyncMessage message = new SyncMessage();
                    message.userId = user;
                    message.biz = batch.getKey();
                    message.msgData = batch.getValue().toString();
                    callback.onReceiveMessage(message);
                }
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                connected = false;
            }
        }
    }

    public void updateUserInfo(String userId, String extInfo) {
        this.userId = userId;
        this.extInfo = extInfo;
    }

    public void registerBiz(String biz, ISyncCallback callback) {
        if (biz != null && callback != null) {
            bizCallbacks.put(biz, callback);
        }
    }

    public void unregisterBiz(String biz) {
        if (biz != null) {
            bizCallbacks.remove(biz);
        }
    }

    public void addConnectionListener(ConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public boolean isConnected() {
        return connected;
    }

    public void appToBackground() {
        foreground = false;
    }

    public void appToForeground() {
        foreground = true;
    }

    public void reportMsgReceived(SyncMessage msg) {
        Log.d(TAG, "reportMsgReceived: " + msg);
    }
}
