// Plain stand-in for the WeChat open SDK's WXAPIFactory (WeChat is another program; see
// WXApiImplV10): the API of an app id registered with WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    /**
     * The checkSignature argument is ignored here, unlike the WeChat SDK, which uses it to decide
     * whether to verify the WeChat app's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiImplV10(context, appId);
    }
}
