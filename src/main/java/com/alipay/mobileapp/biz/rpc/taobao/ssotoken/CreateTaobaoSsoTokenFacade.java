/*
 * Declares the calls that create and verify SSO tokens, in a general form and a Taobao form. Each
 * method maps to its own @OperationType name, and all four carry @SignCheck. The general pair uses
 * CreateSsoTokenRequest and VerifySsoTokenRequest models, while the Taobao pair uses separate
 * models, or in the create case bare strings.
 */
package com.alipay.mobileapp.biz.rpc.taobao.ssotoken;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.CreateSsoTokenRequest;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.CreateSsoTokenResult;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.CreateTaobaoSsoTokenResult;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.VerifySsoTokenRequest;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.VerifySsoTokenResult;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.VerifyTaobaoSsoTokenReq;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.VerifyTaobaoSsoTokenRes;

public abstract interface CreateTaobaoSsoTokenFacade
{
  @OperationType("alipay.client.createSSoToken")
  @SignCheck
  public abstract CreateSsoTokenResult createSsoToken(CreateSsoTokenRequest request);
  
  /**
   * Unlike the other calls, this one takes four unnamed positional strings instead of a request
   * model, so argument order is the only thing that tells the values apart.
   */
  @OperationType("alipay.client.createTaobaoSSoToken")
  @SignCheck
  public abstract CreateTaobaoSsoTokenResult createTaobaoSsoToken(String first, String second, String third, String fourth);
  
  @OperationType("alipay.client.verifySSoToken")
  @SignCheck
  public abstract VerifySsoTokenResult verifySsoToken(VerifySsoTokenRequest request);
  
  /**
   * This is separate from verifySsoToken, with its own request and response types and operation
   * name.
   */
  @OperationType("alipay.client.verifyTaobaoSsoToken")
  @SignCheck
  public abstract VerifyTaobaoSsoTokenRes verifyTaobaoSsoToken(VerifyTaobaoSsoTokenReq request);
}
