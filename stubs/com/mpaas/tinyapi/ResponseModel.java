// Plain stand-in for the mPaaS mini-program API class ResponseModel (the framework is not served by
// any registry), written from this app's callers: the answer to a native API request.
package com.mpaas.tinyapi;

public class ResponseModel {

    public boolean success;
}
