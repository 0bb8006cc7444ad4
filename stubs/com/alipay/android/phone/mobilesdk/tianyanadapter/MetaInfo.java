// Plain stand-in for the mPaaS framework class MetaInfo (the framework is not served by any
// registry), written from how this app's callers use it (created through Class.newInstance()).
package com.alipay.android.phone.mobilesdk.tianyanadapter;

public class MetaInfo {

    public MetaInfo() {
    }
}
