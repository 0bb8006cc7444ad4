/*
 * Declares one signed RPC operation that fetches an auth token; its operation name uses the
 * "ali.user.gw" prefix rather than "alipay.client".
 */
package com.alipay.mobileapp.biz.rpc.authtoken;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public abstract interface AuthTokenService {
    @OperationType("ali.user.gw.getAuthToken")
    @SignCheck
    public abstract AuthTokenRes getAuthToken(AuthTokenReq paramAuthTokenReq);
}
