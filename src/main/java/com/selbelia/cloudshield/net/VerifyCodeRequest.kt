/*
 * Posts the key and the entered verification code as JSON to getService().verifyCode. The raw
 * BaseNetBo response goes to callBack.onSuccess with no parseData step.
 */
package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.IRequestCallBack
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 验证码接口
 */
internal suspend fun MainModel.verifyCodeRequest(key: String, verifyCode: String,
                            callBack: IRequestCallBack<BaseNetBo<Any>>) {
    val parm = JSONObject()
    parm.put("key",key)
    parm.put("verifyCode",verifyCode)
    val body= RequestBody.create("application/json;charset=utf-8".toMediaType(), parm.toString())
    // No status inside the response is checked here.
    callBack.onSuccess(getService().verifyCode(body))
}
