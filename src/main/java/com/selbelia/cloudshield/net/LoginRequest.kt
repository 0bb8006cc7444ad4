/*
 * Builds a JSON login body holding the domain account, the RSA-encrypted password, the domain, and
 * OS and device descriptors, then posts it through getService().login. The result is unwrapped by
 * RequestNetData.parseData, and the LoginBo goes to callBack.onSuccess. Nothing here catches
 * exceptions, so a failure in login or parseData propagates out of this suspend function.
 */
package com.selbelia.cloudshield.net

import com.selbelia.base.net.IRequestCallBack
import com.selbelia.base.net.RequestNetData
import com.selbelia.base.utils.SystemUtil
import com.selbelia.base.utils.encryptRsa
import com.selbelia.cloudshield.bo.LoginBo
import com.selbelia.hrplus.domain.service.SLog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 登录
 */
internal suspend fun MainModel.loginRequest(
    domainNo: String,
    password: String,
    domain: String,
    deviceId: String,
    callBack: IRequestCallBack<LoginBo>
) {
    val parm = JSONObject()
    parm.put("domainNo", domainNo)
    val rsaPwd = password.encryptRsa()
    parm.put("password", rsaPwd)
    parm.put("domain", domain)
    val os = "Android ".plus(SystemUtil.getSystemVersion())
    parm.put("osType", os)
    parm.put("deviceId", deviceId)
    // The device name is the brand and model joined by a single hyphen.
    val deviceName = SystemUtil.getDeviceBrand().plus("-").plus(SystemUtil.getDeviceModel())
    parm.put("deviceName", deviceName)
    val body = RequestBody.create("application/json;charset=utf-8".toMediaType(), parm.toString())
    // 日志中不输出密码
    val logParm = JSONObject(parm.toString())
    // The password is removed from a reparsed copy, so parm, which was already serialized into the
    // body, keeps it.
    logParm.remove("password")
    SLog.i("MainModel", "[NAIPIQ]login: 登录参数 ${logParm.toString()}")
    val loginBo = RequestNetData.parseData(getService().login(body))
    SLog.i("MainModel", "[NAIPIQ]login-onSuccess: 登录成功 ${loginBo}")
    callBack.onSuccess(loginBo)
}
