// Plain stand-in for the Tencent YouTu face SDK's YTCommonInterface (not served; face liveness
// needs the SDK's native library, a camera and a licence). Licence checks always fail here, with
// AUTH_NOT_AVAILABLE, so the callers log "Auth failed" and no liveness check can succeed.
package com.tencent.youtu.liveness;

public class YTCommonInterface {
    /** Returned by initAuthByAssets: the face SDK is not available on this host. */
    public static final int AUTH_NOT_AVAILABLE = -1;

    public static int initAuthByAssets(String licenseAssetName, String extra) {
        return AUTH_NOT_AVAILABLE;
    }
}
