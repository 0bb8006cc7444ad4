/*
 * Declares the unified login gateway: password and unified login, logout, supplying a password or
 * simple password, and SMS login. Each method is one remote call named by its @OperationType.
 * Several operations come in pairs that share request and response types and differ only in
 * operation name. The Pb variants use separate model classes, so a caller must build the model
 * that matches the method it calls.
 */
package com.alipay.mobileapp.biz.rpc.unifylogin;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.SmsGwRes;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.SupplyPassGwReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.SupplyPassGwRes;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UnifyLoginReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UnifyLoginReqPb;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UnifyLoginRes;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UnifyLoginResPb;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLoginGWReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLoginGWReqPb;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLoginGWResult;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLoginGWResultPb;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLogoutGWReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLogoutGWResult;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.VerifySmsGwReq;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.SendSmsGwReq;

public abstract interface UserUnifyLoginFacade
{
  @OperationType("alipay.user.login")
  @SignCheck
  public abstract UserLoginGWResult login(UserLoginGWReq request);
  
  /**
   * This takes the Pb request model and returns the Pb result; it cannot be given a
   * UserLoginGWReq.
   */
  @OperationType("alipay.user.login.pb")
  @SignCheck
  public abstract UserLoginGWResultPb loginPb(UserLoginGWReqPb request);
  
  @OperationType("alipay.user.logout")
  @SignCheck
  public abstract UserLogoutGWResult logout(UserLogoutGWReq request);
  
  @OperationType("ali.user.gw.login.supplypass")
  @SignCheck
  public abstract SupplyPassGwRes supplyPass(SupplyPassGwReq request);
  
  /**
   * This shares SupplyPassGwReq and SupplyPassGwRes with supplyPass, so only the method chosen
   * decides which operation the server receives.
   */
  @OperationType("ali.user.gw.login.supplysimplepass")
  @SignCheck
  public abstract SupplyPassGwRes supplySimplePass(SupplyPassGwReq request);
  
  /**
   * The request type comes from the unifyregister package, while verifySmsLogin uses a
   * VerifySmsGwReq from this package. Both return SmsGwRes.
   */
  @OperationType("ali.user.gw.sms.login.sendSms")
  @SignCheck
  public abstract SmsGwRes sendSmsLogin(SendSmsGwReq request);
  
  @OperationType("ali.user.gw.sms.login.verifySms")
  @SignCheck
  public abstract SmsGwRes verifySmsLogin(VerifySmsGwReq request);
  
  /**
   * This and unifyLogin share UnifyLoginReq and UnifyLoginRes; the operation name alone separates
   * them.
   */
  @OperationType("ali.user.gw.unifyLoginwp")
  @SignCheck
  public abstract UnifyLoginRes unifyLoginWithPass(UnifyLoginReq request);
  
  @OperationType("ali.user.gw.unifyLogin")
  @SignCheck
  public abstract UnifyLoginRes unifyLogin(UnifyLoginReq request);
  
  @OperationType("ali.user.gw.unifyLogin.pb")
  @SignCheck
  public abstract UnifyLoginResPb unifyLoginPb(UnifyLoginReqPb request);
}
