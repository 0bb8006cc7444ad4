// Plain stand-in for the mPaaS mini-program API interface ResponseCallback (the framework is not
// served by any registry), written from this app's callers: gets the answer of ApiExecutor.
package com.mpaas.tinyapi;

public interface ResponseCallback {

    void onResponse(ResponseModel responseModel);
}
