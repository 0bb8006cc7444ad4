/*
 * Sends the optional disableKey as a JSON body to getCaptcha and passes the unwrapped CaptchaBo to
 * loadSuccess.
 */
package com.selbelia.cloudshield.net

import com.selbelia.base.net.IRequestCallBack
import com.selbelia.base.net.RequestNetData
import com.selbelia.cloudshield.bo.CaptchaBo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * title 获取验证码
 */
suspend fun MainModel.captchaRequest(disableKey: String?, callBack: IRequestCallBack<CaptchaBo>) {
    val jsonObj = JSONObject()
    // With a null disableKey, JSONObject.put removes the key, so the body sent is just {}.
    jsonObj.put("disableKey", disableKey)
    val requestBody = jsonObj.toString().toRequestBody(
        "application/json;charset=utf-8".toMediaTypeOrNull()
    )
    val response = getUrlService().getCaptcha(requestBody)
    // The response is unwrapped by requestData before it reaches loadSuccess.
    val data = RequestNetData.requestData(response)
    callBack.loadSuccess(data)
}
