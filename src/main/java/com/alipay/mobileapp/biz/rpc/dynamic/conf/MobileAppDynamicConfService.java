/*
 * Declares one signed RPC operation that fetches dynamic app configuration, sending an
 * AppDynamicConfReq and receiving an AppDynamicConfRes from the conf vo package.
 */
package com.alipay.mobileapp.biz.rpc.dynamic.conf;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileapp.biz.rpc.dynamic.conf.vo.AppDynamicConfReq;
import com.alipay.mobileapp.biz.rpc.dynamic.conf.vo.AppDynamicConfRes;

public abstract interface MobileAppDynamicConfService {
    @OperationType("alipay.client.dynamic.conf.get")
    @SignCheck
    public abstract AppDynamicConfRes getAppDynamicConf(AppDynamicConfReq paramAppDynamicConfReq);
}
