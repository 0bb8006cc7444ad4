/*
 * Declares one signed RPC operation, with no arguments, that returns client strategy information;
 * its operation name marks it for use after login.
 */
package com.alipay.mobileapp.biz.rpc.strategy;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileapp.biz.rpc.strategy.vo.StrategyInfoResp;

public abstract interface ClientStrategyService {
    @OperationType("alipay.client.strategies.get.afterlogin")
    @SignCheck
    public abstract StrategyInfoResp getStrategiesAfterLogin();
}
