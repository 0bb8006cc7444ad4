// Plain stand-in for the one-key carrier login SDK's InitCallback (not served; carrier sign-in needs
// a SIM and the carrier's service).
package com.rich.oauth.callback;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailure(String errorMsg);
}
