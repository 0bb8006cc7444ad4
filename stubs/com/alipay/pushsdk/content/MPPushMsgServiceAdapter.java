// Plain stand-in for the mPaaS push SDK service base class MPPushMsgServiceAdapter (the framework is
// not served by any registry), written from how this app's callers use it: a Service whose
// callbacks an app overrides. On this host no push channel delivers anything, so the callbacks are
// only reached when something calls them; the defaults consume nothing.
package com.alipay.pushsdk.content;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;

public class MPPushMsgServiceAdapter extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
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
