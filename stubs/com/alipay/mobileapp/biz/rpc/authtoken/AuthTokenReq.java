// Plain stand-in for the mPaaS/Alipay RPC value class AuthTokenReq (the framework is not served by any
// registry), written from this app's callers: the RPC facades only name it.
package com.alipay.mobileapp.biz.rpc.authtoken;

public class AuthTokenReq {
}
