// Plain stand-in for the Tencent YouTu face SDK's YtSDKKitFramework (not served; the real one needs
// the SDK's native library and a camera). It is a device: the camera's frame is the picture file
// that the system property hrplus.camera names, read as the CameraX stand-in's HostCamera reads it; no file means
// the camera sees no face. A check asks the face service for the live type (config_api_url of the
// config), then sends it the frame (result_api_url); the app carries both requests
// (IYtSDKKitFrameworkEventListener.onNetworkRequestEvent) and hands back the answers. The check never
// passes by itself: it passes when the service answers errorcode 0. Without a passed licence check
// (YTCommonInterface) init refuses to work.
package com.tencent.youtu.sdkkitframework.framework;

import android.util.Base64;

import androidx.camera.core.HostCamera;

import com.tencent.youtu.liveness.YTCommonInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class YtSDKKitFramework {
    /** The licence check has not passed. */
    public static final int ERROR_AUTH = 0x300001;
    /** The camera gave no frame. */
    public static final int ERROR_NO_FRAME = 0x300002;
    /** A request to the face service failed or its answer could not be read. */
    public static final int ERROR_NETWORK = 0x300003;

    /** The answer to one request: the response text, or the error that stopped it. */
    public interface IYtSDKKitNetResponseParser {
        void onNetworkResponseEvent(String response, Exception error);
    }

    public interface IYtSDKKitFrameworkEventListener {
        /** The app sends request to url and hands the answer to parser. */
        void onNetworkRequestEvent(String url, String request, IYtSDKKitNetResponseParser parser);

        /** The end of the check: errorCode 0 with result {"info": the service's answer}, or the error. */
        void onFrameworkEvent(int errorCode, String message, HashMap<String, Object> result);
    }

    private static final YtSDKKitFramework INSTANCE = new YtSDKKitFramework();

    private JSONObject config;
    private IYtSDKKitFrameworkEventListener listener;

    public static YtSDKKitFramework getInstance() {
        return INSTANCE;
    }

    /**
     * This returns a fixed text, where the YouTu SDK reports the version of the SDK it was built
     * from.
     */
    public String version() {
        return "standin-1.0";
    }

    /** Readies a check with this mode config; 0, or ERROR_AUTH without a passed licence check. */
    public int init(JSONObject config, IYtSDKKitFrameworkEventListener listener) {
        if (YTCommonInterface.getAuthResult() != 0) return ERROR_AUTH;
        this.config = config;
        this.listener = listener;
        return 0;
    }

    /** The camera's frame: the bytes of the picture file that hrplus.camera names, or null. */
    public byte[] cameraFrame() {
        return HostCamera.picture();
    }

    /** Runs the check readied by init. */
    public void start() {
        final IYtSDKKitFrameworkEventListener l = listener;
        final JSONObject c = config;
        if (l == null) return;
        final byte[] frame = cameraFrame();
        if (frame == null) {
            l.onFrameworkEvent(ERROR_NO_FRAME, "No face was seen", null);
            return;
        }
        JSONObject ask = new JSONObject();
        put(ask, "app_id", c.optString("app_id"));
        l.onNetworkRequestEvent(c.optString("config_api_url"), ask.toString(), (response, error) -> {
            JSONObject type = answer(l, response, error);
            if (type == null) return;
            JSONObject check = new JSONObject();
            put(check, "live_type", type.optString("live_type"));
            put(check, "image", Base64.encodeToString(frame, Base64.NO_WRAP));
            l.onNetworkRequestEvent(c.optString("result_api_url"), check.toString(), (result, failure) -> {
                if (answer(l, result, failure) == null) return;
                HashMap<String, Object> info = new HashMap<>();
                info.put("info", result);
                l.onFrameworkEvent(0, "Success", info);
            });
        });
    }

    public void deInit() {
        config = null;
        listener = null;
    }

    /** The service's answer when its errorcode is 0; otherwise reports the error and gives null. */
    private static JSONObject answer(IYtSDKKitFrameworkEventListener l, String response, Exception error) {
        if (error != null || response == null) {
            l.onFrameworkEvent(ERROR_NETWORK, error != null ? String.valueOf(error.getMessage()) : "No answer", null);
            return null;
        }
        try {
            JSONObject json = new JSONObject(response);
            int code = json.optInt("errorcode", ERROR_NETWORK);
            if (code == 0) return json;
            l.onFrameworkEvent(code, response, null);
        } catch (JSONException e) {
            l.onFrameworkEvent(ERROR_NETWORK, response, null);
        }
        return null;
    }

    private static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException ignored) {
            // a plain name and value
        }
    }
}
