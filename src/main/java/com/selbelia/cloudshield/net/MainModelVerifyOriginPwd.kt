/*
 * Builds a JSON body from the domain, domain number and original password, posts it to the
 * origin-password check endpoint and passes the parsed reply to the callback. The callback runs
 * only after the suspend call returns, so if the request throws, the callback is never reached.
 */
package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.IRequestCallBack
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

//验证原始密码
internal suspend fun MainModel.verifyOriginPwd(
    domain: String,
    domainNo: String,
    originPwd: String,
    callBack: IRequestCallBack<BaseNetBo<Any>>
) {
    val param = JSONObject()
    param.put("domain", domain)
    param.put("domainNo", domainNo)
    param.put("originPasswd", originPwd)

    // The body is sent as UTF-8 JSON text, which fits the RequestBody parameter that
    // verifyOriginPassword takes.
    val postBody = param.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
    val bo = getService().verifyOriginPassword(postBody)
    callBack.onResult(bo)
}
