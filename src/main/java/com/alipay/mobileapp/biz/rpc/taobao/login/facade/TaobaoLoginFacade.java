/*
 * Declares the Taobao login calls: SSO login, two auto-login URL lookups and an H5 session-info
 * query. Each method is one remote call, and the @OperationType string is the operation name the
 * RPC layer sends for it.
 */
package com.alipay.mobileapp.biz.rpc.taobao.login.facade;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileapp.core.service.login.taobao.model.AlipaySsoLoginReq;
import com.alipay.mobileapp.core.service.login.taobao.model.AlipaySsoLoginRes;
import com.alipay.mobileapp.core.service.login.taobao.model.TaobaoAutoLoginUrlReq;
import com.alipay.mobileapp.core.service.login.taobao.model.TaobaoAutoLoginUrlRes;

public abstract interface TaobaoLoginFacade
{
  @OperationType("alipay.client.alipaySsoLogin")
  @SignCheck
  public abstract AlipaySsoLoginRes alipaySsoLogin(AlipaySsoLoginReq request);
  
  /**
   * getAutoLoginUrl and getTaobaoAutoLoginUrl take and return the same models but use different
   * operation names, so choosing the method chooses the server operation.
   */
  @OperationType("alipay.client.autologin.url.get")
  @SignCheck
  public abstract TaobaoAutoLoginUrlRes getAutoLoginUrl(TaobaoAutoLoginUrlReq request);
  
  /**
   * This is the only call here with no request object, and it returns a raw String rather than a
   * response model.
   */
  @OperationType("alipay.client.h5.getsessioninfo")
  @SignCheck
  public abstract String getSessionInfo();
  
  @OperationType("alipay.client.url.autologin.get")
  @SignCheck
  public abstract TaobaoAutoLoginUrlRes getTaobaoAutoLoginUrl(TaobaoAutoLoginUrlReq request);
}
