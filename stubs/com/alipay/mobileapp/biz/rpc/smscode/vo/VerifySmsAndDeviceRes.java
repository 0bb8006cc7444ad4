// Plain stand-in for the mPaaS/Alipay RPC value class VerifySmsAndDeviceRes (the framework is not served by any
// registry), written from this app's callers: the RPC facades only name it.
package com.alipay.mobileapp.biz.rpc.smscode.vo;

public class VerifySmsAndDeviceRes {
}
