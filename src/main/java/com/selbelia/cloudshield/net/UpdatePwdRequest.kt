/*
 * Sends the domain account, RSA-encrypted password and domain as JSON to the createAccount
 * endpoint of getUrlService. The raw BaseNetBo response is passed straight to loadSuccess.
 */
package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.IRequestCallBack3
import com.selbelia.base.utils.encryptRsa
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import org.json.JSONObject

internal suspend fun MainModel.updatePwdRequest(domianNo:String,pwd:String,
                            domain:String,callBack: IRequestCallBack3<BaseNetBo<Any>>) {
    val parm = JSONObject()
    parm.put("domainNo",domianNo)
    // The password is sent under the key domainPassword, not password as in the login body.
    parm.put("domainPassword",encryptRsa(pwd))
    parm.put("domain",domain)
    val body= RequestBody.create("application/json;charset=utf-8".toMediaType(), parm.toString())
    callBack.loadSuccess(getUrlService().createAccount(body))
}
