/*
 * Declares a single signed RPC operation that syncs the Android app engine, taking an
 * AndroidEngineReq and returning an AndroidEngineRes.
 */
package com.alipay.mobileapp.biz.rpc.appengine.facade;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public abstract interface AndroidEngineServiceFacade {
    @OperationType("alipay.client.syncAndroidAppEngine")
    @SignCheck
    public abstract AndroidEngineRes syncAndroidAppEngine(AndroidEngineReq paramAndroidEngineReq);
}
