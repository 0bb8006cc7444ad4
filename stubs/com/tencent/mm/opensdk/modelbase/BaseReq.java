// Plain stand-in for the WeChat open SDK's BaseReq (WeChat is another program; see WXApiImplV10):
// a request the app hands to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    /** Whether the request carries what WeChat needs to take it. */
    public abstract boolean checkArgs();
}
