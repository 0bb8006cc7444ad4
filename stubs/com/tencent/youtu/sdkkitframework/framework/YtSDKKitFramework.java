// Plain stand-in for the Tencent YouTu face SDK's YtSDKKitFramework (not served; liveness and face
// detection need the SDK's native library and a camera). Only its version is read by this app; the
// version says the framework is a stand-in.
package com.tencent.youtu.sdkkitframework.framework;

public class YtSDKKitFramework {
    private static final YtSDKKitFramework INSTANCE = new YtSDKKitFramework();

    public static YtSDKKitFramework getInstance() {
        return INSTANCE;
    }

    public String version() {
        return "unavailable";
    }
}
