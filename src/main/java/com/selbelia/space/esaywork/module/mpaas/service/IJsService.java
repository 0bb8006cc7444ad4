package com.selbelia.space.esaywork.module.mpaas.service;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

/**
 * One JavaScript API of the H5 container. Implementations are registered with WMRouter under the
 * API's event name (SanyEvents) and found by JsServiceManager; SanyNebuleJsBridgeCenter hands them
 * the events of that name. Each replies to the page through the bridge context.
 */
public interface IJsService {

    /**
     * Asked first; true takes the event so that no handler runs after it.
     */
    boolean interceptEvent(H5Event event, H5BridgeContext context);

    /**
     * Handles the event; true when it was handled (the reply may follow later).
     */
    boolean handleEvent(H5Event event, H5BridgeContext context);
}
