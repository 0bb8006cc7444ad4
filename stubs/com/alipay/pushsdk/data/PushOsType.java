// Plain stand-in for the mPaaS push SDK enum PushOsType (the framework is not served by any
// registry), written from how this app's callers use it: they only read name() of the vendor
// channel a token came from. This host has no vendor channels, so the enum has no constants.
package com.alipay.pushsdk.data;

/**
 * Unlike the mPaaS enum, which has one constant per vendor push channel, this one has none, so no
 * value of this type other than null can exist here.
 */
public enum PushOsType {
}
