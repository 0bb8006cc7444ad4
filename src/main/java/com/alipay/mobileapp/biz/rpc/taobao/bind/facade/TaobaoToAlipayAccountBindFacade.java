/*
 * Declares the remote calls that link accounts in both directions, one binding an Alipay account
 * and one binding a Taobao account, each carrying @SignCheck.
 */
package com.alipay.mobileapp.biz.rpc.taobao.bind.facade;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public abstract interface TaobaoToAlipayAccountBindFacade
{
  @OperationType("alipay.client.bindAlipayAccount")
  @SignCheck
  public abstract AccountBindRes bindAlipayAccount(AccountBindReq request);
  
  @OperationType("alipay.client.bindTaobaoAccount")
  @SignCheck
  public abstract BindTaobaoRes bindTaobaoAccount(BindTaobaoReq request);
}
