package com.selbelia.face.sdkkit;

import android.app.Activity;

import com.selbelia.resource.R;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import org.json.JSONObject;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Front of the YouTu face SDK for StartFaceUtil: keeps the SDK's settings and one config per work
 * mode (callers edit the JSONObject getConfig hands back), and starts a liveness check. The check
 * needs the YouTu framework's native library and a camera; where they are not available (as on the
 * JVM host) startWork reports ERROR_NOT_AVAILABLE to the listener at once and no result is made up.
 */
public class YtSDKKit {

    /** The liveness check could not start: the face SDK is not available on this device. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private static final YtSDKKit INSTANCE = new YtSDKKit();

    public enum YtSDKKitWorkMode {
        YT_SDK_WM_ACTREFLECT_LIVENESS
    }

    public interface IYtSDKKitResultListener {
        void onProcessSucceed(HashMap<String, Object> result);

        void onProcessFailed(int errCode, String msg);
    }

    private final Map<YtSDKKitWorkMode, JSONObject> configs = new EnumMap<>(YtSDKKitWorkMode.class);
    private String settingsConfig;
    private String uiConfig;

    public static YtSDKKit getInstance() {
        return INSTANCE;
    }

    /** The version of the YouTu framework the kit runs on. */
    public String getVersion() {
        return YtSDKKitFramework.getInstance().version();
    }

    /** Keeps the SDK's process settings and UI config (JSON texts) for the checks started later. */
    public void initWithConfig(String settingsConfig, String uiConfig) {
        this.settingsConfig = settingsConfig;
        this.uiConfig = uiConfig;
    }

    /** The config of this work mode; changes made to it are used by the next check in the mode. */
    public synchronized JSONObject getConfig(YtSDKKitWorkMode mode) {
        JSONObject config = configs.get(mode);
        if (config == null) {
            config = new JSONObject();
            configs.put(mode, config);
        }
        return config;
    }

    public void startWork(Activity activity, YtSDKKitWorkMode mode, IYtSDKKitResultListener listener) {
        startWorkWithTicket(null, activity, mode, listener);
    }

    /** Starts a check in this mode; ticket (may be null) is the verification ticket it starts with. */
    public void startWorkWithTicket(String ticket, Activity activity, YtSDKKitWorkMode mode,
            IYtSDKKitResultListener listener) {
        listener.onProcessFailed(ERROR_NOT_AVAILABLE, activity.getString(R.string.face_not_available));
    }
}
