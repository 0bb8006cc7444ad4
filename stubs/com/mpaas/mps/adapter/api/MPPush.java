// Plain stand-in for the mPaaS framework class MPPush (the framework is not served by any
// registry), written from how this app's callers use it. mPaaS push is a server's channel; here the
// channel is the mPaaS gateway (the app's own server, MpaasGateway): init registers this device
// (its UTDevice id) and gets the device's token, then pulls the messages sent to it. As the push
// SDK does, it hands the token and each message to the app's push service (the manifest's service
// that extends MPPushMsgServiceAdapter) by starting it with an intent (MPPushMsgServiceAdapter
// reads them). bind/unbind report a user with the token to the gateway and answer its result.
package com.mpaas.mps.adapter.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.pushsdk.content.MPPushMsgServiceAdapter;
import com.alipay.pushsdk.data.MPPushMsg;
import com.mpaas.core.MpaasGateway;
import com.ut.device.UTDevice;

import org.json.JSONArray;
import org.json.JSONObject;

public class MPPush {

    private static final String TAG = "MPPush";
    private static final long PULL_INTERVAL_MS = 500;

    /** The channel of this process (a later init replaces it). */
    private static Thread channel;

    /** What bind and unbind answer (the SDK's ResultPbPB). */
    public static final class Result {
        public final boolean success;
        public final String code;

        Result(boolean success, String code) {
            this.success = success;
            this.code = code;
        }

        @Override
        public String toString() {
            return "ResultPbPB{success=" + success + ", code=" + code + "}";
        }
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (channel != null) channel.interrupt();
        channel = new Thread(() -> runChannel(app), TAG);
        channel.setDaemon(true);
        channel.start();
    }

    /** Reports that the user gets the pushes of this device's token. Throws when the gateway cannot be reached. */
    public static Object bind(Context context, String userId, String token) throws Exception {
        return report("mpaas/push/bind", userId, token);
    }

    public static Object unbind(Context context, String userId, String token) throws Exception {
        return report("mpaas/push/unbind", userId, token);
    }

    private static Result report(String path, String userId, String token) throws Exception {
        JSONObject body = new JSONObject().put("userId", userId == null ? "" : userId).put("token", token == null ? "" : token);
        JSONObject answer = new JSONObject(MpaasGateway.call(path, body.toString()).body);
        return new Result(answer.optBoolean("success"), answer.optString("code"));
    }

    private static void runChannel(Context app) {
        try {
            String token = null;
            while (token == null) {
                try {
                    JSONObject body = new JSONObject().put("deviceId", UTDevice.getUtdid(app));
                    token = new JSONObject(MpaasGateway.call("mpaas/push/register", body.toString()).body).optString("token", null);
                } catch (Exception e) {
                    Log.w(TAG, "register: " + e);
                }
                if (token == null) Thread.sleep(PULL_INTERVAL_MS);
            }
            if (Thread.currentThread().isInterrupted()) return; // replaced by a later init
            deliver(app, new Intent(MPPushMsgServiceAdapter.ACTION_TOKEN).putExtra(MPPushMsgServiceAdapter.EXTRA_TOKEN, token));
            while (!Thread.currentThread().isInterrupted()) {
                Thread.sleep(PULL_INTERVAL_MS);
                MpaasGateway.Answer answer;
                try {
                    answer = MpaasGateway.call("mpaas/push/pull?token=" + token, null);
                } catch (Exception e) {
                    continue;
                }
                if (answer.status == 404) {
                    Log.i(TAG, "the gateway no longer knows token " + token + "; channel closed");
                    return;
                }
                JSONArray messages = new JSONObject(answer.body).optJSONArray("messages");
                for (int i = 0; messages != null && i < messages.length(); i++) {
                    JSONObject m = messages.getJSONObject(i);
                    MPPushMsg msg = new MPPushMsg();
                    msg.setId(m.optString("id"));
                    msg.setSilent(m.optBoolean("silent"));
                    msg.setTitle(m.optString("title"));
                    msg.setContent(m.optString("content"));
                    msg.setAction(m.optString("action"));
                    msg.setUrl(m.isNull("url") ? null : m.optString("url"));
                    deliver(app, new Intent(MPPushMsgServiceAdapter.ACTION_MESSAGE).putExtra(MPPushMsgServiceAdapter.EXTRA_MESSAGE, msg));
                }
            }
        } catch (InterruptedException e) {
            // replaced by a later init
        } catch (Exception e) {
            Log.w(TAG, "channel: " + e);
        }
    }

    /** Starts the app's push service with the intent, as the push process does. */
    private static void deliver(Context app, Intent intent) throws Exception {
        ServiceInfo[] services = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo service : services == null ? new ServiceInfo[0] : services) {
            if (MPPushMsgServiceAdapter.class.isAssignableFrom(Class.forName(service.name))) {
                intent.setComponent(new ComponentName(app.getPackageName(), service.name));
                new Handler(Looper.getMainLooper()).post(() -> app.startService(intent));
                return;
            }
        }
        Log.w(TAG, "the app declares no push service; dropped " + intent);
    }
}
