/*
 * Routes JSAPI calls from the container to per-action services. onPrepare subscribes to every name
 * in SanyEvents.ALL_EVENTS. For each call, handleEvent and interceptEvent look the action up in
 * the JsServiceManager singleton and hand the event to the service found. When the lookup returns
 * null, they fall back to the H5SimplePlugin default. Each path runs its own lookup.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.selbelia.hrplus.domain.service.SLog;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.constants.SanyEvents;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.utils.JsServiceManager;
import com.selbelia.space.esaywork.module.mpaas.service.IJsService;

/**
 * JSAPI 调用分发：按 JSAPI 名称从注册表中找到对应的 Service 处理。
 */

public class SanyNebuleJsBridgeCenter extends H5SimplePlugin {
    public static final String TAG = "SanyNebuleJsBridgeCenter";
    @SuppressLint("LongLogTag")
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        final String action = event.getAction();
        final JSONObject param = event.getParam();
        // Logs the action, the calling page URL and the parameters before routing, so every
        // subscribed call appears in the log even when no service handles it.
        SLog.INSTANCE.i(TAG
                , "[NAIPIQ]handleEvent: 收到JSAPI调用=" + action + "\n页面URL=" + event.getCallUrl() + "\n 参数=" + param);

        JsServiceManager manager = JsServiceManager.getInstance();
        // 路由
        IJsService service = manager.getService(action);
        // A null service means nothing is registered for this action, and the base class decides
        // the result.
        if (service == null) {
            // 分发
            return super.handleEvent(event, bridgeContext);
        }
        return service.handleEvent(event, bridgeContext);
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        JsServiceManager manager = JsServiceManager.getInstance();
        IJsService service = manager.getService(event.getAction());
        if (service == null) {
            return super.interceptEvent(event, bridgeContext);
        }
        // The service decides interception for its own actions, matching the handleEvent route.
        return service.interceptEvent(event, bridgeContext);
    }

    @Override
    public void onInitialize(H5CoreNode node) {
        super.onInitialize(node);
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        // Adding the names here subscribes them; a name with no registered service sends its calls
        // to the base class.
        for (String event : SanyEvents.ALL_EVENTS) {
            filter.addAction(event);
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }
}
