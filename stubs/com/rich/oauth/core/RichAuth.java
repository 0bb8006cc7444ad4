// Plain stand-in for the one-key carrier login SDK's RichAuth (not served; the real one asks the
// carrier, through the SIM's mobile data, for a token that vouches for the phone number). Here init
// and pre-login succeed, and login hands back a random one-time token "onekey-<uuid>" with carrier
// CARRIER instead of showing the carrier's authorization page. The app sends {carrier, token} to its
// own server, which decides.
// Callbacks come on the main thread, as from the SDK.
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
        String token = "onekey-" + UUID.randomUUID();
        mainHandler.post(() -> callback.onTokenSuccessResult(token, CARRIER));
    }

    /** No authorization page is shown by this stand-in, so there is nothing to close. */
    public void closeOauthPage() {
    }
}
