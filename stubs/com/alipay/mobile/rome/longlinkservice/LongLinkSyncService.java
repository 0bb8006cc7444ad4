// Plain stand-in for the mPaaS framework class LongLinkSyncService (the framework is not served by
// any registry), written from how this app's callers use it. It keeps what it is given; it opens no
// connection, so isConnected() stays false.
package com.alipay.mobile.rome.longlinkservice;

import android.content.Context;
import android.util.Log;

import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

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

    public void initialize(Context ctx) {
        this.context = ctx == null ? null : ctx.getApplicationContext();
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
