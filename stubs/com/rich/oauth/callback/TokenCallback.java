// Plain stand-in for the one-key carrier login SDK's TokenCallback (not served; carrier sign-in
// needs a SIM and the carrier's service): the results of a login request.
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface TokenCallback {
    void onTokenSuccessResult(String token, String carrier);

    void onTokenFailureResult(String error);

    void onOtherLoginWayResult();

    void onBackPressedListener();

    void onLoginClickStart(Context context, JSONObject json);

    void onLoginClickComplete(Context context, JSONObject json);

    void onCheckboxChecked(Context context, JSONObject json);
}
