// Plain stand-in for the one-key carrier login SDK's PreLoginCallback (not served; carrier sign-in
// needs a SIM and the carrier's service).
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String errorMsg);
}
