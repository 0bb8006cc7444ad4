// Plain stand-in for the mPaaS Nebula class H5PageImpl (the framework is not served by any registry),
// written from this app's callers: one H5 page, an android.webkit.WebView with a JavaScript bridge.
// - The page script calls window.AlipayJSBridge.call(name, params, callback) (the bridge is put into
//   every page at load start and end, and the document gets the event "AlipayJSBridgeReady"). Each call
//   becomes an H5Event for the plugins registered with MPNebula.registerH5Plugin whose filter (the
//   registered events and what onPrepare adds) names it: first interceptEvent of each, then
//   handleEvent, until one returns true. Results sent through the H5BridgeContext go to callback.
//   A call no plugin takes gets {error: 1, errorMessage}; "popWindow" closes the page's activity
//   when no plugin takes it.
// - Load steps, progress and title go to the plugins as the H5Plugin.CommonEvents page events.
// - Urls of other schemes go to the H5SchemeInterceptProvider, load errors to the MPH5ErrorPageView
//   provider, and the user agent comes from MPNebula.setUa's provider.
package com.alipay.mobile.nebulacore.core;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.nebula.provider.H5JSApiPermissionProvider;
import com.alipay.mobile.nebula.provider.H5SchemeInterceptProvider;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.provider.MPH5ErrorPageView;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.android.AndroidWebView;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;
import com.alipay.mobile.nebulacore.web.MPH5WebChromeClientProvider;
import com.mpaas.nebula.adapter.api.MPNebula;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class H5PageImpl implements H5Page {

    private static final String TAG = "H5PageImpl";

    /** Name of the Java object the bridge script talks to. */
    static final String NATIVE_BRIDGE = "__nebulaNativeBridge";

    static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.AlipayJSBridge){return;}"
            + "var callbacks={},seq=0;"
            + "window.AlipayJSBridge={"
            + "call:function(name,params,callback){"
            + "if(typeof params==='function'){callback=params;params=null;}"
            + "var id='';"
            + "if(typeof callback==='function'){id='cb'+(++seq)+'_'+Date.now();callbacks[id]=callback;}"
            + "window." + NATIVE_BRIDGE + ".postMessage(String(name),JSON.stringify(params||{}),id);"
            + "},"
            + "_invokeCallback:function(id,result){var cb=callbacks[id];if(cb){cb(result);}}"
            + "};"
            + "var ev=document.createEvent('Events');ev.initEvent('AlipayJSBridgeReady',false,false);"
            + "document.dispatchEvent(ev);"
            + "})();";

    private static final Set<String> COMMON_EVENTS = new HashSet<>(Arrays.asList(
            H5Plugin.CommonEvents.H5_PAGE_STARTED, H5Plugin.CommonEvents.H5_PAGE_FINISHED,
            H5Plugin.CommonEvents.H5_PAGE_RECEIVED_TITLE, H5Plugin.CommonEvents.H5_PAGE_PROGRESS,
            H5Plugin.CommonEvents.H5_PAGE_LOAD_RESOURCE, H5Plugin.CommonEvents.H5_PAGE_ERROR,
            H5Plugin.CommonEvents.H5_PAGE_RELOAD, H5Plugin.CommonEvents.H5_PAGE_BACK,
            H5Plugin.CommonEvents.H5_PAGE_CLOSED));

    private final Activity activity;
    private final Bundle params;
    private final WebView webView;
    private final AndroidWebView apWebView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<MPNebula.PluginHandle> plugins;
    private H5TitleView titleView;
    private String url;
    private String title;
    private boolean released;

    public H5PageImpl(Activity activity, Bundle params) {
        this.activity = activity;
        this.params = params == null ? new Bundle() : new Bundle(params);
        H5Utils.setContext(activity);
        webView = new WebView(activity);
        apWebView = new AndroidWebView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        H5UaProvider uaProvider = MPNebula.getUaProvider();
        if (uaProvider != null) {
            String ua = uaProvider.getUa(settings.getUserAgentString());
            if (ua != null) {
                settings.setUserAgentString(ua);
            }
        }
        webView.addJavascriptInterface(new NativeBridge(), NATIVE_BRIDGE);
        plugins = MPNebula.pluginsFor(this);

        H5WebChromeClient chromeClient = null;
        Object chromeProvider = H5Utils.getProvider(MPH5WebChromeClientProvider.class.getName());
        if (chromeProvider instanceof MPH5WebChromeClientProvider) {
            chromeClient = ((MPH5WebChromeClientProvider) chromeProvider).generateH5WebChromeClient(this);
        }
        apWebView.setWebChromeClient(chromeClient != null ? chromeClient : new H5WebChromeClient(this));
        apWebView.setWebViewClient(new H5WebViewClient(this));
    }

    // ------------------------------------------------------------------ H5Page

    @Override
    public String getUrl() {
        String current = webView.getUrl();
        return current != null ? current : url;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public APWebView getWebView() {
        return apWebView;
    }

    @Override
    public View getContentView() {
        return webView;
    }

    @Override
    public H5TitleView getH5TitleBar() {
        return titleView;
    }

    @Override
    public void setH5TitleBar(H5TitleView titleView) {
        this.titleView = titleView;
        if (titleView != null) {
            titleView.setH5Page(this);
            if (title != null) {
                titleView.setTitle(title);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Bundle getParams() {
        return params;
    }

    @Override
    public void loadUrl(String url) {
        if (url == null || url.isEmpty()) {
            H5Log.w(TAG, "loadUrl: no url");
            return;
        }
        this.url = url;
        webView.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public boolean sendEvent(String action, JSONObject param) {
        if (released) {
            return false;
        }
        return dispatch(new H5Event(action, param, this, activity), new BridgeContext(null));
    }

    /** Tells the plugins the page is closed, releases the page-scoped ones and the web view. */
    public void destroy() {
        if (released) {
            return;
        }
        sendEvent(H5Plugin.CommonEvents.H5_PAGE_CLOSED, null);
        released = true;
        for (MPNebula.PluginHandle handle : plugins) {
            if (handle.isPageScoped()) {
                try {
                    handle.getPlugin().onRelease();
                } catch (RuntimeException e) {
                    H5Log.e(TAG, "onRelease of " + handle.getPlugin(), e);
                }
            }
        }
        webView.removeJavascriptInterface(NATIVE_BRIDGE);
        webView.destroy();
    }

    public boolean isReleased() {
        return released;
    }

    // ------------------------------------------------------------------ web view steps (H5WebViewClient, H5WebChromeClient)

    public void onPageStarted(String url) {
        this.url = url;
        injectBridge();
        sendEvent(H5Plugin.CommonEvents.H5_PAGE_STARTED, param("url", url));
    }

    public void onPageFinished(String url) {
        this.url = url;
        injectBridge();
        sendEvent(H5Plugin.CommonEvents.H5_PAGE_FINISHED, param("url", url));
    }

    public void onLoadResource(String url) {
        sendEvent(H5Plugin.CommonEvents.H5_PAGE_LOAD_RESOURCE, param("url", url));
    }

    public void onProgressChanged(int progress) {
        sendEvent(H5Plugin.CommonEvents.H5_PAGE_PROGRESS, param("progress", progress));
    }

    public void onReceivedTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setTitle(title);
        }
        sendEvent(H5Plugin.CommonEvents.H5_PAGE_RECEIVED_TITLE, param("title", title));
    }

    /** Web urls load in the page; others go to the H5SchemeInterceptProvider, if one is set. */
    public boolean shouldOverrideUrlLoading(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || isWebScheme(scheme)) {
            return false;
        }
        Object provider = H5Utils.getProvider(H5SchemeInterceptProvider.class.getName());
        if (provider instanceof H5SchemeInterceptProvider) {
            return ((H5SchemeInterceptProvider) provider).handlerOnScheme(url, this);
        }
        H5Log.w(TAG, "no H5SchemeInterceptProvider for " + url);
        return true;
    }

    private static boolean isWebScheme(String scheme) {
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "javascript":
            case "blob":
                return true;
            default:
                return false;
        }
    }

    /** The main frame failed: the plugins get h5PageError, the MPH5ErrorPageView may show its page. */
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        H5Log.w(TAG, "load error " + errorCode + " " + description + " " + failingUrl);
        JSONObject param = param("url", failingUrl);
        param.put("error", errorCode);
        param.put("errorMessage", description);
        sendEvent(H5Plugin.CommonEvents.H5_PAGE_ERROR, param);
        Object provider = H5Utils.getProvider(MPH5ErrorPageView.class.getName());
        if (provider instanceof MPH5ErrorPageView) {
            MPH5ErrorPageView errorPage = (MPH5ErrorPageView) provider;
            if (errorPage.enableShowErrorPage(this, apWebView, failingUrl, errorCode, description, null, params, null)) {
                errorPage.errorPageCallback(this, apWebView, failingUrl, errorCode, description, null, params, null);
            }
        }
    }

    private void injectBridge() {
        if (!released) {
            webView.evaluateJavascript(BRIDGE_SCRIPT, null);
        }
    }

    private static JSONObject param(String key, Object value) {
        JSONObject param = new JSONObject();
        param.put(key, value);
        return param;
    }

    // ------------------------------------------------------------------ events

    private boolean dispatch(H5Event event, H5BridgeContext context) {
        List<MPNebula.PluginHandle> targets = new ArrayList<>();
        for (MPNebula.PluginHandle handle : plugins) {
            if (handle.getFilter().hasAction(event.getAction())) {
                targets.add(handle);
            }
        }
        for (MPNebula.PluginHandle handle : targets) {
            try {
                if (handle.getPlugin().interceptEvent(event, context)) {
                    return true;
                }
            } catch (RuntimeException e) {
                H5Log.e(TAG, "interceptEvent " + event.getAction() + " of " + handle.getPlugin(), e);
            }
        }
        for (MPNebula.PluginHandle handle : targets) {
            try {
                if (handle.getPlugin().handleEvent(event, context)) {
                    return true;
                }
            } catch (RuntimeException e) {
                H5Log.e(TAG, "handleEvent " + event.getAction() + " of " + handle.getPlugin(), e);
            }
        }
        return false;
    }

    private boolean listed(String action) {
        for (MPNebula.PluginHandle handle : plugins) {
            if (handle.getFilter().hasAction(action)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A bridge call of the page script (window.AlipayJSBridge.call), on the main thread; paramJson is
     * the JSON text of the parameters and callbackId names the page's callback ("" for none).
     */
    public void onBridgeCall(String action, String paramJson, String callbackId) {
        if (released) {
            return;
        }
        BridgeContext context = new BridgeContext(callbackId);
        if (action == null || action.isEmpty()) {
            context.sendError(2, "no api name");
            return;
        }
        JSONObject param;
        try {
            param = paramJson == null || paramJson.isEmpty() ? new JSONObject() : JSON.parseObject(paramJson);
        } catch (RuntimeException e) {
            context.sendError(2, "parameters are not a JSON object");
            return;
        }
        String pageUrl = getUrl();
        Object permission = H5Utils.getProvider(H5JSApiPermissionProvider.class.getName());
        if (permission instanceof H5JSApiPermissionProvider && pageUrl != null && pageUrl.startsWith("http")
                && !((H5JSApiPermissionProvider) permission).hasDomainPermission(action, pageUrl)) {
            context.sendError(4, "no permission to call " + action);
            return;
        }
        H5Event event = new H5Event(action, param, this, activity);
        boolean listed = listed(action);
        if (dispatch(event, context)) {
            return;
        }
        if (COMMON_EVENTS.contains(action)) {
            // page events: the plugins that listen only watch them; without any, the page does it
            if (!listed) {
                builtIn(action);
            }
            context.sendBridgeResult("success", true);
            return;
        }
        if ("popWindow".equals(action)) {
            builtIn(action);
            context.sendBridgeResult("success", true);
            return;
        }
        context.sendError(1, "no handler for " + action);
    }

    private void builtIn(String action) {
        switch (action) {
            case H5Plugin.CommonEvents.H5_PAGE_RELOAD:
                apWebView.reload();
                break;
            case H5Plugin.CommonEvents.H5_PAGE_BACK:
                if (apWebView.canGoBack()) {
                    apWebView.goBack();
                } else if (activity != null) {
                    activity.finish();
                }
                break;
            case "popWindow":
                if (activity != null) {
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }

    private void postResult(final String callbackId, JSONObject result) {
        if (callbackId == null || callbackId.isEmpty()) {
            return;
        }
        String json = (result == null ? new JSONObject() : result).toJSONString()
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        final String script = "window.AlipayJSBridge&&AlipayJSBridge._invokeCallback("
                + JSON.toJSONString(callbackId) + "," + json + ")";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released) {
                    webView.evaluateJavascript(script, null);
                }
            }
        });
    }

    /** The bridge context of one call; without a callback id (page events) results are dropped. */
    private final class BridgeContext implements H5BridgeContext {
        private final String callbackId;

        BridgeContext(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public boolean sendBridgeResult(JSONObject result) {
            postResult(callbackId, result);
            return callbackId != null && !callbackId.isEmpty();
        }

        @Override
        public boolean sendBridgeResult(String key, Object value) {
            return sendBridgeResult(param(key, value));
        }

        @Override
        public boolean sendError(int error, String errorMessage) {
            JSONObject result = param("error", error);
            result.put("errorMessage", errorMessage);
            return sendBridgeResult(result);
        }

        @Override
        public Activity getActivity() {
            return activity;
        }
    }

    /** The Java side of window.AlipayJSBridge; calls come on the web view's bridge thread. */
    private final class NativeBridge {
        @JavascriptInterface
        public void postMessage(final String action, final String paramJson, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onBridgeCall(action, paramJson, callbackId);
                }
            });
        }
    }
}
