/*
 * Declares one signed RPC operation that syncs function upgrade status through FuncUpgradeReq and
 * FuncUpgradeRes.
 */
package com.alipay.mobileapp.biz.rpc.func;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public abstract interface FuncUpgradeServiceFacade {
    @OperationType("alipay.client.syncFuncStatus")
    @SignCheck
    public abstract FuncUpgradeRes syncFuncStatus(FuncUpgradeReq paramFuncUpgradeReq);
}
