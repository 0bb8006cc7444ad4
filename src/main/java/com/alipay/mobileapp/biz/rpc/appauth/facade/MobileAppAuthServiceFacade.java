/*
 * Declares signed RPC operations for app authorization: one signs an auth request and two query
 * authorization status.
 */
package com.alipay.mobileapp.biz.rpc.appauth.facade;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public abstract interface MobileAppAuthServiceFacade {

    @OperationType("alipay.client.authSign")
    @SignCheck
    public AuthSignRes authSign(AuthSignReq req);

    /**
     * This method and getAuthStatus use the same request and response types but are bound to
     * different operation names, so callers choose the operation by which method they call.
     */
    @OperationType("alipay.client.getAuthStatusValidTid")
    @SignCheck
    public GetAuthStatusRes getAuthStatusValidTid(GetAuthStatusReq req);

	@OperationType("alipay.client.getAuthStatus")
	@SignCheck
	public GetAuthStatusRes getAuthStatus(GetAuthStatusReq req);
}
