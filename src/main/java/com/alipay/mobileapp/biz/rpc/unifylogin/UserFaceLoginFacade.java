/*
 * Declares one signature-checked remote call that starts face login, sending an InitFaceLoginReq
 * and returning an InitFaceLoginRes.
 */
package com.alipay.mobileapp.biz.rpc.unifylogin;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.InitFaceLoginReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.InitFaceLoginRes;

public abstract interface UserFaceLoginFacade
{
  @OperationType("ali.user.gw.initFaceLogin")
  @SignCheck
  public abstract InitFaceLoginRes initFaceLogin(InitFaceLoginReq request);
}
