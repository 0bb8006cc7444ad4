// Plain stand-in for the Tencent YouTu face SDK's YTCommonInterface (not served): the SDK's licence
// check. The licence is a file among the app's assets (the app asks for "sany.license"); the SDK's
// native library verifies its signature, which this stand-in cannot do, so it checks what it can:
// that the file is there and not empty. The result is kept, and the liveness framework
// (YtSDKKitFramework) refuses to work without a passed check, as the SDK does.
package com.tencent.youtu.liveness;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;

public class YTCommonInterface {
    /** The licence file is missing from the app's assets. */
    public static final int ERROR_LICENSE_NOT_FOUND = 0x10001;
    /** The licence file is empty. */
    public static final int ERROR_LICENSE_EMPTY = 0x10002;
    /** No licence check has been made. */
    public static final int ERROR_NOT_CHECKED = 0x10003;

    private static volatile int authResult = ERROR_NOT_CHECKED;

    /** Checks the licence asset; 0 when it passed, otherwise one of the ERROR_ codes. */
    public static int initAuthByAssets(String licenseAssetName, String extra) {
        try (InputStream in = Utils.getApp().getAssets().open(licenseAssetName)) {
            authResult = in.read() < 0 ? ERROR_LICENSE_EMPTY : 0;
        } catch (IOException e) {
            authResult = ERROR_LICENSE_NOT_FOUND;
        }
        return authResult;
    }

    /** The result of the last licence check (ERROR_NOT_CHECKED before any). */
    public static int getAuthResult() {
        return authResult;
    }
}
