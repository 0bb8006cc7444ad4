// Plain stand-in for the mPaaS/Alipay RPC value class H5UrlRes (the framework is not served by any
// registry), written from this app's callers: the RPC facades only name it.
package com.alipay.mobileapp.biz.rpc.taobao.login.h5;

public class H5UrlRes {
}
