// Plain stand-in for the mPaaS push SDK service base class MPPushMsgServiceAdapter (the framework is
// not served by any registry), written from how this app's callers use it: a Service whose
// callbacks an app overrides. The push channel (MPPush) starts it with the device's token
// (ACTION_TOKEN) and with each message that arrives (ACTION_MESSAGE); it hands them to
// onTokenReceive and onMessageReceive. The defaults consume nothing.
package com.alipay.pushsdk.content;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;

public class MPPushMsgServiceAdapter extends Service {
    public static final String ACTION_TOKEN = "com.alipay.pushsdk.action.TOKEN";
    public static final String ACTION_MESSAGE = "com.alipay.pushsdk.action.MESSAGE";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_MESSAGE = "mp_push_msg";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_TOKEN.equals(intent.getAction())) {
            onTokenReceive(intent.getStringExtra(EXTRA_TOKEN));
        } else if (intent != null && ACTION_MESSAGE.equals(intent.getAction())) {
            onMessageReceive(intent.getParcelableExtra(EXTRA_MESSAGE));
        }
        return START_NOT_STICKY;
    }

    /** Called with the push token of the app's own channel. */
    public void onTokenReceive(String token) {
    }

    /** Returns true when the message was consumed. */
    public boolean onMessageReceive(MPPushMsg msg) {
        return false;
    }

    /** Called with the token of a vendor channel. */
    public void onChannelTokenReceive(String channelToken, PushOsType channel) {
    }

    /** Returns true when the click was consumed. */
    public boolean onChannelMessageClick(MPPushMsg msg) {
        return false;
    }
}
