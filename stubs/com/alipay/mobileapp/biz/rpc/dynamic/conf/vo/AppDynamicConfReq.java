// Plain stand-in for the mPaaS/Alipay RPC value class AppDynamicConfReq (the framework is not served by any
// registry), written from this app's callers: the RPC facades only name it.
package com.alipay.mobileapp.biz.rpc.dynamic.conf.vo;

public class AppDynamicConfReq {
}
