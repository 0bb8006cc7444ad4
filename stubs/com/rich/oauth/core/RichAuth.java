// Plain stand-in for the one-key carrier login SDK's RichAuth (not served; the real one asks the
// carrier, through the SIM's mobile data, for a token that vouches for the phone number). Here init
// and pre-login succeed, and login, instead of showing the carrier's authorization page, hands back
// the token "onekey:<phone>:<uuid>" for the SIM's number (TelephonyManager.getLine1Number) with
// carrier CARRIER, or a token failure when the device has no number. The app sends {carrier, token}
// to its own server; the replacement server accepts it when <phone> is a seeded user's mobile.
// Callbacks come on the main thread, as from the SDK.
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

import java.util.UUID;

public class RichAuth {
    public static final String CARRIER = "CM";

    private static final RichAuth INSTANCE = new RichAuth();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String appId;
    private UIConfigBuild uiConfig;

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitCallback callback, long timeoutMillis) {
        this.appId = appId;
        mainHandler.post(callback::onInitSuccess);
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        mainHandler.post(callback::onPreLoginSuccess);
    }

    public void login(Activity activity, TokenCallback callback, UIConfigBuild uiConfig) {
        this.uiConfig = uiConfig;
        String phone = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        if (phone == null || phone.isEmpty()) {
            mainHandler.post(() -> callback.onTokenFailureResult("{\"code\":102103,\"msg\":\"no SIM number\"}"));
            return;
        }
        String token = "onekey:" + phone + ":" + UUID.randomUUID();
        mainHandler.post(() -> callback.onTokenSuccessResult(token, CARRIER));
    }

    /** No authorization page is shown by this stand-in, so there is nothing to close. */
    public void closeOauthPage() {
    }
}
