// Plain stand-in for the mPaaS mini-program API class RequestModel (the framework is not served by
// any registry), written from this app's callers: a native API request of one RequestType.
package com.mpaas.tinyapi;

public class RequestModel {

    public final RequestType type;

    public RequestModel(RequestType type) {
        this.type = type;
    }
}
