package com.tencent.beacon.event.bridge;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.tencent.beacon.event.open.BeaconWebChromeClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge implements BeaconWebChromeClient.BeaconWebChromeClientListener {
    private WebView webView;
    private JsCallListener listener;
    private BeaconWebChromeClient chromeClient;

    /**
     * Receives each decoded command; every value in data is already a string, with nested JSON
     * objects or arrays passed as their JSON text.
     */
    public interface JsCallListener {
        void onJsCallNativeFunc(String callId, String cmd, Map<String, String> data, String callback);
    }

    public JsBridge(JsCallListener jsCallListener) {
        this.listener = jsCallListener;
    }

    @Override
    public void onConsoleMessage(String message) {
        new StringBuilder().append("onConsoleMessage  message: ").append(message);
        if (!TextUtils.isEmpty(message)) {
            parseJsMessage("console", message);
        }
    }

    /**
     * A client passed in only gets the listener and is not set on the WebView here, so it must
     * already be the WebView's chrome client; with null, a new client is created and installed.
     */
    public void attach(@NonNull WebView webView, BeaconWebChromeClient beaconWebChromeClient) {
        this.webView = webView;
        this.chromeClient = beaconWebChromeClient;
        if (this.chromeClient == null) {
            this.chromeClient = new BeaconWebChromeClient();
            webView.setWebChromeClient(this.chromeClient);
        }
        this.chromeClient.addWebChromeClientListener(this);
    }

    /**
     * The chrome client stays set on the WebView; only this bridge's listener is removed, after
     * which runJsCode does nothing.
     */
    public void detach() {
        if (this.chromeClient != null) {
            this.chromeClient.removeWebChromeClientListener(this);
            this.chromeClient = null;
        }
        this.webView = null;
    }

    // Console messages starting with "tgpJsBridge://" carry a JSON command from the page.
    public boolean parseJsMessage(String type, String message) {
        boolean handled = false;
        new StringBuilder().append("parseJsMessage message:").append(message);
        try {
            if ("console".equals(type) && !TextUtils.isEmpty(message) && message.startsWith("tgpJsBridge://")) {
                JSONObject json = new JSONObject(message.replaceFirst("tgpJsBridge://", ""));
                String cmd = json.optString("cmd");
                String callId = json.optString("callId");
                String callbackName = json.optString("callback");
                JSONObject data = json.optJSONObject("data");
                HashMap<String, String> params = new HashMap<>();
                if (data != null) {
                    Iterator<String> keys = data.keys();
                    while (true) {
                        if (!keys.hasNext()) {
                            break;
                        }
                        String key = String.valueOf(keys.next());
                        params.put(key, String.valueOf(data.get(key)));
                    }
                }
                new StringBuilder().append("parseJsMessage cmd: ").append(cmd).append(", callId:").append(callId).append(", callbackName:").append(callbackName).append(", paramsMap: ").append(params.toString());
                // Returns true only when a listener received the command; malformed JSON is caught
                // and yields false.
                if (this.listener != null) {
                    this.listener.onJsCallNativeFunc(callId, cmd, params, callbackName);
                    handled = true;
                }
            }
        } catch (JSONException e) {
            new StringBuilder().append("parseJsMessage JSONException: ").append(e);
            e.printStackTrace();
        }
        return handled;
    }

    public void runJsCode(String script) {
        new StringBuilder().append("runJsCode script: ").append(script);
        if (this.webView != null && !TextUtils.isEmpty(script)) {
            this.webView.loadUrl(script);
        }
    }
}
