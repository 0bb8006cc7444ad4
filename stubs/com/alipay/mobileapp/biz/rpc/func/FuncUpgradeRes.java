// Plain stand-in for the mPaaS/Alipay RPC value class FuncUpgradeRes (the framework is not served by any
// registry), written from this app's callers: the RPC facades only name it.
package com.alipay.mobileapp.biz.rpc.func;

public class FuncUpgradeRes {
}
