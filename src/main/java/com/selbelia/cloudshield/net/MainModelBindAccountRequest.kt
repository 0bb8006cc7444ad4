/*
 * Builds a JSON body from the account number, the password after encryptRsa, and the domain, then
 * posts it with service.bindAccount and hands the result to onSuccess.
 */
package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.IRequestCallBack3
import com.selbelia.base.utils.encryptRsa
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 绑定关联账号
 */
internal suspend fun MainModel.bindAccountRequest(domainNo: String, pwd: String, domain: String, callBack: IRequestCallBack3<BaseNetBo<Any>?>){
    val bindAccountMap = JSONObject()
    bindAccountMap.put("domainNo", domainNo)
    // The password never goes into the body as given; only the output of encryptRsa is sent.
    bindAccountMap.put("domainPassword", encryptRsa(pwd))
    bindAccountMap.put("domain", domain)
    val bindAccount: RequestBody =
        bindAccountMap.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    // The result goes to onSuccess as returned, without RequestNetData.requestData unwrapping, so
    // the caller gets the whole BaseNetBo.
    val data=  service.bindAccount(bindAccount)
    callBack.onSuccess(data)
}
