/*
 * Declares signed RPC operations for SMS check codes: one sends a code, one verifies it, and one
 * verifies SMS together with the device.
 */
package com.alipay.mobileapp.biz.rpc.smscode;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileapp.biz.rpc.smscode.vo.VerifySmsAndDeviceReq;
import com.alipay.mobileapp.biz.rpc.smscode.vo.VerifySmsAndDeviceRes;

public abstract interface SmsCodeManageService {
    @OperationType("alipay.client.mobileapp.sendCheckCode")
    @SignCheck
    public abstract SmsCodeRes sendCheckCode(String paramString);

    /**
     * The four String parameters are positional and unnamed, so callers must keep their order
     * exactly as the remote operation expects.
     */
    @OperationType("alipay.client.mobileapp.verifyCheckCode")
    @SignCheck
    public abstract SmsCodeRes verifyCheckCode(String paramString1, String paramString2, String paramString3, String paramString4);

    @OperationType("alipay.client.mobileapp.verifySmsAndDevice")
    @SignCheck
    public abstract VerifySmsAndDeviceRes verifySmsAndDevice(VerifySmsAndDeviceReq paramVerifySmsAndDeviceReq);
}
