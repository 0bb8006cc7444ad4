package com.selbelia.face.sdkkit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.selbelia.face.sdkkit.ytlivenessverify.FaceLivenessVerifyActivity;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Front of the YouTu face SDK for StartFaceUtil: keeps the SDK's settings and one config per work
 * mode, made from the settings (callers edit the JSONObject getConfig hands back), and starts a
 * liveness check. A check is the face page FaceLivenessVerifyActivity, whose fragment runs it
 * through the SDK's framework; its end comes back through finishWork to the listener of the check
 * that started it.
 */
public class YtSDKKit {

    /** The user left the face page before the check ended. */
    public static final int ERROR_USER_CANCEL = 0x400001;
    /** The camera may not be used. */
    public static final int ERROR_CAMERA_PERMISSION = 0x400002;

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
    private YtSDKKitWorkMode workMode = YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS;
    private IYtSDKKitResultListener listener;

    public static YtSDKKit getInstance() {
        return INSTANCE;
    }

    /** The version of the YouTu framework the kit runs on. */
    public String getVersion() {
        return YtSDKKitFramework.getInstance().version();
    }

    /**
     * Keeps the SDK's process settings and UI config (JSON texts) for the checks started later; the
     * modes' configs start again from these settings.
     */
    public synchronized void initWithConfig(String settingsConfig, String uiConfig) {
        this.settingsConfig = settingsConfig;
        this.uiConfig = uiConfig;
        configs.clear();
    }

    /**
     * The config of this work mode, which starts as a copy of the settings (empty without readable
     * ones); changes made to it are used by the next check in the mode.
     */
    public synchronized JSONObject getConfig(YtSDKKitWorkMode mode) {
        JSONObject config = configs.get(mode);
        if (config == null) {
            try {
                config = new JSONObject(TextUtils.isEmpty(settingsConfig) ? "{}" : settingsConfig);
            } catch (JSONException e) {
                config = new JSONObject();
            }
            configs.put(mode, config);
        }
        return config;
    }

    /** The config of the check that runs now. */
    public JSONObject getWorkConfig() {
        return getConfig(workMode);
    }

    public void startWork(Activity activity, YtSDKKitWorkMode mode, IYtSDKKitResultListener listener) {
        startWorkWithTicket(null, activity, mode, listener);
    }

    /**
     * Starts a check in this mode on the face page. ticket (may be null) is what the check starts
     * with: for a password reset, the reset form as JSON (the face page's updatePwdContent), which
     * the check sends with the face.
     */
    public void startWorkWithTicket(String ticket, Activity activity, YtSDKKitWorkMode mode,
            IYtSDKKitResultListener listener) {
        this.workMode = mode;
        this.listener = listener;
        Intent intent = new Intent(activity, FaceLivenessVerifyActivity.class);
        if (ticket != null) {
            intent.putExtra("updatePwdContent", ticket);
        }
        activity.startActivity(intent);
    }

    /** The end of the running check: errCode 0 is a pass with its result. Only the first end counts. */
    public void finishWork(int errCode, String msg, HashMap<String, Object> result) {
        IYtSDKKitResultListener l = listener;
        listener = null;
        if (l == null) return;
        if (errCode == 0) {
            l.onProcessSucceed(result);
        } else {
            l.onProcessFailed(errCode, msg);
        }
    }
}
