/*
 * Initializes the face liveness SDK and starts verification runs, one regular and one for password
 * reset, reporting each outcome to a ContentCallBack and to elapsed-time statistics. initFaceSdk
 * loads the native libraries, checks the license and gives the SDK its processing and UI settings.
 * Each start method first edits in place the per-mode JSONObject returned by getConfig (app id,
 * logging flags, endpoint URLs), then starts the work. It then turns the SDK's success or failure
 * callback into callBack.onResult.
 */
package com.selbelia.face.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mpaas.mas.adapter.api.MPLogger;
import com.selbelia.base.impl.ContentCallBack;
import com.selbelia.base.net.NetUrlAddress;
import com.selbelia.face.sdkkit.YtSDKKit;
import com.selbelia.hrplus.statistic.StatisticUtil;
import com.tencent.youtu.liveness.YTCommonInterface;
import com.tencent.youtu.sdkkitframework.common.FileUtils;
import com.tencent.youtu.sdkkitframework.common.YtLogger;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StartFaceUtil {

    public static final String TAG = "StartFaceUtil";

    public static void startLivenessVerify(Activity activity, ContentCallBack callBack) {
        // Both start methods use the action-reflect liveness mode, both for the config edits and
        // for the run itself.
        YtSDKKit.YtSDKKitWorkMode mod = YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS;
        setAppId(mod);
        disableRequestLogAndPng(mod);
        JSONObject test_config = YtSDKKit.getInstance().getConfig(mod);
        // A failure to set the endpoints is only printed, and the run still starts with whatever
        // URLs the config already holds.
        try {
            String host = NetUrlAddress.Companion.getBaseUrl();
            test_config.put("config_api_url", host + "/mod_core/reflectliveapi/getlivetype");
            test_config.put("result_api_url", host + "/mod_core/facerecog");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YtSDKKit.getInstance().startWork(activity, YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS, new YtSDKKit.IYtSDKKitResultListener() {
            @Override
            public void onProcessSucceed(HashMap<String, Object> result) {
                MPLogger.debug(TAG, "[NAIPIQ]config: on Process succeed " + result.get("info"));
                // On success the caller gets code 0 and the SDK's result map before the statistic
                // is sent with ret 1.
                callBack.onResult(0, "Success", result);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("id", "face_recognition");
                map.put("ret", "1");
                map.put("data", "" + (result));
                StatisticUtil.reportElapsed("time_consume", map);
            }

            @Override
            public void onProcessFailed(int errCode, String msg) {
                // On failure the statistic goes out first with ret 0, carrying the raw message
                // before it is rewritten below.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("id", "face_recognition");
                map.put("ret", "0");
                map.put("data", "" + (msg));
                StatisticUtil.reportElapsed("time_consume", map);
                MPLogger.debug(TAG, "[NAIPIQ]config: on Process failed code:" + errCode + " msg:" + msg);
                try {
                    // A message containing extrainfo is parsed as a JSON object, and a non-empty
                    // extrainfo value becomes the message; otherwise errormsg does. Example:
                    // {"extrainfo":"","errormsg":"timeout"} gives timeout.
                    if (msg.contains("extrainfo")) {
                        JSONObject obj = new JSONObject(msg);
                        String extrainfo = obj.getString("extrainfo");
                        if (!TextUtils.isEmpty(extrainfo)) {
                            msg = extrainfo;
                        } else {
                            msg = obj.getString("errormsg");
                        }
                    }
                } catch (Exception e) {
                    MPLogger.error(TAG, "[NAIPIQ]config: onProcessFailed_error=" + e.getMessage());
                }
                // The result map is always null on failure, so callers should check the code
                // before using it.
                callBack.onResult(errCode, msg, null);
            }
        });

    }

    /**
     * Follows the same flow as startLivenessVerify, but uses a config endpoint without a token and
     * a reset-specific result endpoint, and passes the ticket to startWorkWithTicket.
     */
    public static void startResetPasswordVerify(String ticket, Activity activity, ContentCallBack callBack) {
        YtSDKKit.YtSDKKitWorkMode mod = YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS;
        setAppId(mod);
        disableRequestLogAndPng(mod);
        JSONObject test_config = YtSDKKit.getInstance().getConfig(mod);
        try {
            String host = NetUrlAddress.Companion.getBaseUrl();
            test_config.put("config_api_url", host + "/mod_core/reflectliveapi/getlivetype-without-token");
            test_config.put("result_api_url", host + "/mod_core/reset-passwd-facerecog");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YtSDKKit.getInstance().startWorkWithTicket(ticket, activity, YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS, new YtSDKKit.IYtSDKKitResultListener() {
            @Override
            public void onProcessSucceed(HashMap<String, Object> result) {
                MPLogger.debug(TAG, "[NAIPIQ]config: on Process succeed "+result.get("info"));
                callBack.onResult(0, "Success", result);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("id", "face_recognition");
                map.put("ret", "1");
                map.put("data", "" + (result));
                StatisticUtil.reportElapsed("time_consume", map);
            }

            @Override
            public void onProcessFailed(int errCode, String msg) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("id", "face_recognition");
                map.put("ret", "0");
                map.put("data", "" + (msg));
                StatisticUtil.reportElapsed("time_consume", map);
                MPLogger.debug(TAG, "[NAIPIQ]config: on Process failed code:" + errCode + " msg:" + msg);
                try {
                    if (msg.contains("extrainfo")) {
                        JSONObject obj = new JSONObject(msg);
                        String extrainfo = obj.getString("extrainfo");
                        if (!TextUtils.isEmpty(extrainfo)) {
                            msg = extrainfo;
                        } else {
                            msg = obj.getString("errormsg");
                        }
                    }
                } catch (Exception e) {
                    MPLogger.error(TAG, "[NAIPIQ]config: onProcessFailed_error=" + e.getMessage());
                }
                callBack.onResult(errCode, msg, null);
            }
        });

    }

    public static void initFaceSdk(Context context) {
        // The native libraries are loaded before any SDK call in this method.
        FileUtils.loadLibrary("YTCommonLiveness");
        FileUtils.loadLibrary("opencv_tinyworld");
        MPLogger.debug(TAG, "[NAIPIQ]initFace: version:" + YtSDKKit.getInstance().getVersion() + "_" + YtSDKKitFramework.getInstance().version());
        // A non-zero auth result is only logged, and initialization continues anyway.
        int ret = YTCommonInterface.initAuthByAssets("sany.license", "");
        if (ret != 0) {
            MPLogger.error(TAG, "[NAIPIQ]initFace: Auth failed" + ret);
        }
        String strSamProcConcig = null;
        try {

            // A settings file in the app's files directory takes precedence over the bundled
            // asset.
            String settingsPath = context.getFilesDir() + "/YtSDKSettings.json";
            MPLogger.debug(TAG, "[NAIPIQ]initFace: load path " + settingsPath);

            StringBuilder loadstr = FileUtils.readFile(settingsPath);
            // A null from readFile falls back to the bundled asset copy.
            if (loadstr == null) {
                MPLogger.debug(TAG, "[NAIPIQ]initFace: use default config");

                strSamProcConcig = FileUtils.readAssetFile(context, "configs/YtSDKSettings.json").toString();
            } else {
                MPLogger.debug(TAG, "[NAIPIQ]initFace: use local config");

                strSamProcConcig = loadstr.toString();
            }
        } catch (Exception e) {
            // A read error also falls back to the bundled asset, and a failure there is not
            // caught.
            MPLogger.error(TAG, "[NAIPIQ]initFace: SDKPath:" + "configs/YtSDKSettings.json");
            MPLogger.error(TAG, "[NAIPIQ]initFace: ", e);
            MPLogger.debug(TAG, "[NAIPIQ]initFace: use default config");

            strSamProcConcig = FileUtils.readAssetFile(context, "configs/YtSDKSettings.json").toString();
        }

        // The UI settings always come from the bundled asset.
        String strSamUIConcig = FileUtils.readAssetFile(context, "configs/YtSDKUIConfig.json").toString();
        YtSDKKit.getInstance().initWithConfig(strSamProcConcig, strSamUIConcig);
    }

    /**
     * Writes a fixed app_id into the mode's config object, and both start methods call this before
     * each run.
     */
    public static void setAppId(YtSDKKit.YtSDKKitWorkMode mod) {
        YtLogger.i(TAG, "set app_id to " + "YOUR_APP_ID");
        MPLogger.debug(TAG, "[NAIPIQ]updateAppid: set app_id to " + "YOUR_APP_ID");
        JSONObject config = YtSDKKit.getInstance().getConfig(mod);
        try {
            config.put("app_id", "YOUR_APP_ID");
        } catch (JSONException ex) {
            MPLogger.error(TAG, ex.getLocalizedMessage());
        }
    }

    /**
     * Turns off the SDK's request logging and PNG output for the given mode, and errors are only
     * logged.
     */
    public static void disableRequestLogAndPng(YtSDKKit.YtSDKKitWorkMode mod) {
        JSONObject config = YtSDKKit.getInstance().getConfig(mod);
        try {
            config.put("need_request_log", false);
            config.put("need_png", false);
        } catch (JSONException ex) {
            MPLogger.error(TAG, ex.getLocalizedMessage());
        }
    }
}
