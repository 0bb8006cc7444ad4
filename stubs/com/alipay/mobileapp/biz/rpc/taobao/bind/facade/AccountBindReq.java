// Plain stand-in for the mPaaS/Alipay RPC value class AccountBindReq (the framework is not served by any
// registry), written from this app's callers: the RPC facades only name it.
package com.alipay.mobileapp.biz.rpc.taobao.bind.facade;

public class AccountBindReq {
}
