package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.IRequestCallBack3
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 二维码校验接口
 */
internal suspend fun MainModel.qrcodeVerifyRequest(
    qrcode: String,
    callBack: IRequestCallBack3<BaseNetBo<Any>>
) {
    val parm = JSONObject()
    parm.put("qrcode", qrcode)
    val body = RequestBody.create("application/json;charset=utf-8".toMediaType(), parm.toString())
    // The service response goes to loadSuccess as is, with no requestData step like the one in login.
    callBack.loadSuccess(getUrlService().verifyQrcode(body))
}
