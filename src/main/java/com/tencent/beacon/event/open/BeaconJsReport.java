/*
 * Lets a web page report Beacon events through a console bridge. enableBridge turns on JavaScript
 * and attaches a JsBridge whose commands arrive in onJsCallNativeFunc. For the nativeReport
 * command it checks the data map and parses eventCode, eventType and the params JSON. It then
 * builds a BeaconEvent, sends it through BeaconReport and answers the page through callbackJs with
 * the result's error code and message. Validation failures and unknown commands are answered with
 * retCode 1, and disableBridge detaches and drops the bridge.
 */
package com.tencent.beacon.event.open;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.tencent.beacon.event.bridge.JsBridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BeaconJsReport implements JsBridge.JsCallListener {
    private JsBridge bridge;

    private EventResult nativeReport(String code, Map<String, String> params, EventType eventType) {
        new StringBuilder().append("nativeReport code: ").append(code).append(" , eventType: ").append(eventType).append(" , params: ").append(params);
        return BeaconReport.getInstance().report(BeaconEvent.builder().withCode(code).withParams(params).withType(eventType).build());
    }

    public void disableBridge() {
        if (this.bridge != null) {
            this.bridge.detach();
            this.bridge = null;
        }
    }

    public void enableBridge(@NonNull WebView webView) {
        enableBridge(webView, null);
    }

    @Override
    public void onJsCallNativeFunc(String callId, String cmd, Map<String, String> data, String callback) {
        new StringBuilder().append("onJsCallNativeFunc callId: ").append(callId).append(" , cmd: ").append(cmd).append(" , callback: ").append(callback).append(" , data: ").append(data);
        if ("nativeReport".equals(cmd)) {
            try {
                if (data == null || data.isEmpty()) {
                    callbackJs(callback, callId, 1, "invalid data");
                    return;
                }
                String eventCode = data.get("eventCode");
                if (TextUtils.isEmpty(eventCode)) {
                    callbackJs(callback, callId, 1, "invalid eventCode");
                    return;
                }
                // An eventType of 0 selects NORMAL and any other number selects REALTIME. A
                // missing or non-numeric value throws NumberFormatException, which the
                // handler below catches along with JSONException.
                int intValue = Integer.valueOf(data.get("eventType")).intValue();
                // data.get("params") is the JSON text of the page's params object, because
                // JsBridge stringified nested values; it is parsed again here and flattened to
                // strings the same way.
                JSONObject paramsJson = new JSONObject(data.get("params"));
                new StringBuilder().append("onJsCallNativeFunc eventCode:").append(eventCode).append(", reportType:").append(intValue).append(", params:").append(paramsJson);
                HashMap<String, String> params = new HashMap<>();
                Iterator<String> keys = paramsJson.keys();
                while (keys.hasNext()) {
                    String key = String.valueOf(keys.next());
                    params.put(key, String.valueOf(paramsJson.get(key)));
                }
                EventResult result = nativeReport(eventCode, params, intValue == 0 ? EventType.NORMAL : EventType.REALTIME);
                new StringBuilder().append("onJsCallNativeFunc result errorCode: ").append(result.errorCode).append(", errMsg:").append(result.errMsg);
                // Parse failures caught below get no answer to the page; only a finished report,
                // or the earlier validation failures, call back.
                if (!TextUtils.isEmpty(callback)) {
                    callbackJs(callback, callId, result.errorCode, result.errMsg == null ? "" : result.errMsg);
                }
            } catch (JSONException | NumberFormatException e) {
                new StringBuilder().append("onJsCallNativeFunc JSONException: ").append(e);
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(callback)) {
            callbackJs(callback, callId, 1, "invalid cmd");
        }
    }

    public void enableBridge(@NonNull WebView webView, BeaconWebChromeClient beaconWebChromeClient) {
        webView.getSettings().setJavaScriptEnabled(true);
        this.bridge = new JsBridge(this);
        this.bridge.attach(webView, beaconWebChromeClient);
    }

    private void callbackJs(String funcName, String callId, int retCode, String errMsg) {
        new StringBuilder().append("callbackJs funcName: ").append(funcName);
        if (!TextUtils.isEmpty(funcName)) {
            // The generated script resolves the dotted callback name from window: for "app.cb" it
            // walks to t=window.app and o=window.app.cb, then calls o with this set to t, passing
            // retCode, callId and errMsg.
            this.bridge.runJsCode("javascript:(function(){var n=" + jsString(funcName)
                    + ".split('.'),o=window,t=window;for(var i=0;i<n.length;i++){t=o;o=o[n[i]];}"
                    + "o.call(t,{retCode:" + retCode + ", callId:" + jsString(callId) + ", errMsg:" + jsString(errMsg) + "});})()");
        }
    }

    private static String jsString(String value) {
        return JSONObject.quote(value == null ? "" : value).replace("%", "\\u0025");
    }
}
