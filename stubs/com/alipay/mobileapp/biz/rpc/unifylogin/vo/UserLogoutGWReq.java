// Plain stand-in for the mPaaS/Alipay RPC value class UserLogoutGWReq (the framework is not served by any
// registry), written from this app's callers: the RPC facades only name it.
package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

public class UserLogoutGWReq {
}
