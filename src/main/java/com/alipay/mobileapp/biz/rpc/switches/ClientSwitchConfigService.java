/*
 * Declares signed RPC operations that fetch client switch configuration. Three of them exchange
 * the core model types SwitchInfoReq and SwitchInfoResp; the fourth exchanges the Wire protobuf
 * messages SwitchInfoReqPb and SwitchInfoRespPb.
 */
package com.alipay.mobileapp.biz.rpc.switches;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileapp.biz.rpc.switches.vo.SwitchInfoReqPb;
import com.alipay.mobileapp.biz.rpc.switches.vo.SwitchInfoRespPb;
import com.alipay.mobileapp.core.model.switches.SwitchInfoReq;
import com.alipay.mobileapp.core.model.switches.SwitchInfoResp;

public abstract interface ClientSwitchConfigService {
    /**
     * The after-login, general and business variants share one request and response type and
     * differ only in the operation they are bound to.
     */
    @OperationType("alipay.client.switches.all.get.afterlogin")
    @SignCheck
    public abstract SwitchInfoResp getAllSwitchesAfterLogin(SwitchInfoReq paramSwitchInfoReq);

    @OperationType("alipay.client.switches.all.get")
    @SignCheck
    public abstract SwitchInfoResp getAllSwitches(SwitchInfoReq paramSwitchInfoReq);

    @OperationType("alipay.client.switches.business.get")
    @SignCheck
    public abstract SwitchInfoResp getBusinessSwitches(SwitchInfoReq paramSwitchInfoReq);

    /**
     * This is the protobuf counterpart of getAllSwitchesAfterLogin: it uses its own operation
     * name, and its request and response are Wire messages.
     */
    @OperationType("alipay.client.switches.all.get.afterloginPb")
    @SignCheck
    public abstract SwitchInfoRespPb getAllSwitchesAfterLoginPb(SwitchInfoReqPb paramSwitchInfoReqPb);
	
}
