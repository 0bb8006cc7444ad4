// Plain stand-in for the mPaaS/Alipay RPC value class TaobaoAutoLoginUrlReq (the framework is not served by any
// registry), written from this app's callers: the RPC facades only name it.
package com.alipay.mobileapp.core.service.login.taobao.model;

public class TaobaoAutoLoginUrlReq {
}
