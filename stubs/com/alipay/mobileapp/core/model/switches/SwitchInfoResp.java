// Plain stand-in for the mPaaS/Alipay RPC value class SwitchInfoResp (the framework is not served by any
// registry), written from this app's callers: the RPC facades only name it.
package com.alipay.mobileapp.core.model.switches;

public class SwitchInfoResp {
}
