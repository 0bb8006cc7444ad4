// Plain stand-in for the mPaaS mini-program API class RequestType (the framework is not served by any
// registry), written from this app's callers: the kind of a native API request.
package com.mpaas.tinyapi;

public enum RequestType {
    CHOOSE_LOCATION
}
