/*
 * Declares one signed RPC operation that fetches app-center ads, sending an AppCenterAdReq and
 * returning an AppCenterAdRes from the vo package.
 */
package com.alipay.mobileapp.biz.rpc.appad;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileapp.biz.rpc.appad.vo.AppCenterAdReq;
import com.alipay.mobileapp.biz.rpc.appad.vo.AppCenterAdRes;

public abstract interface MobileAppAdServiceFacade {
	@OperationType("alipay.client.getMobileAppAds")
	@SignCheck
	public abstract AppCenterAdRes getMobileAppAds(AppCenterAdReq req);
}
