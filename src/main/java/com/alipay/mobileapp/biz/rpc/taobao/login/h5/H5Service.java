/*
 * Declares one remote call that sends an H5UrlReq and returns an H5UrlRes.
 */
package com.alipay.mobileapp.biz.rpc.taobao.login.h5;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public abstract interface H5Service
{
  @OperationType("ali.user.gw.common.h5url")
  @SignCheck
  public abstract H5UrlRes getH5Url(H5UrlReq request);
}
