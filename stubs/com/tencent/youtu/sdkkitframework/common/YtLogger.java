// Plain stand-in for the Tencent YouTu face SDK's YtLogger (not served; the face SDK needs a device):
// writes to android.util.Log.
package com.tencent.youtu.sdkkitframework.common;

import android.util.Log;

public class YtLogger {
    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
