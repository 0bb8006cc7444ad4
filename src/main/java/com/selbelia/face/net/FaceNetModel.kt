/*
 * Sends face-recognition, live-type, scan-timeout and password-reset requests through the injected
 * FaceUrlService. Each method builds a JSONObject, serializes it into a UTF-8 JSON request body
 * and launches a coroutine in viewModelScope whose HandlerException context turns failures into
 * onNetError or onError calls. Those calls are forwarded to the caller's callback, and the service
 * response goes to loadSuccess. The facerecog and getLiveType methods add the login qrcode stored
 * in MmkvUtil, while the two methods returning Job take key and domain values from the caller, who
 * can cancel the Job.
 */
package com.selbelia.face.net

import androidx.lifecycle.viewModelScope
import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.BaseViewModel
import com.selbelia.base.net.HandlerException
import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack
import com.selbelia.base.net.IRequestCallBack3
import com.selbelia.base.utils.MmkvUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import org.koin.core.component.inject

class FaceNetModel : BaseViewModel() {
    /**
     * Resolved lazily by Koin on first access, which happens inside a launched coroutine, so a
     * missing binding surfaces there rather than at construction.
     */
    val urlService : FaceUrlService by inject()

    /**
     * Reports network failures through loadNetFailed and business failures through
     * loadBusinessFailed, keeping the two apart unlike the later methods.
     */
    fun facerecog(json : String,callBack : IRequestCallBack3<ResponseBody>){
        viewModelScope.launch (HandlerException(object  :
            INetErrorCallBack {
            override fun onNetError(code: String, msg: String?) {
                callBack.loadNetFailed(code, msg)
            }

            override fun onError(code: String, msg: String?) {
                callBack.loadBusinessFailed(code,msg)
            }

        })) {
            val jsonObject = JSONObject()
            jsonObject.put("qrcode", MmkvUtil.getLoginQrcode())
            // The json argument is stored as a string value, not a nested object, so {"a":1} is
            // sent escaped as "data":"{\"a\":1}".
            jsonObject.put("data",json)

            val requestBody = jsonObject.toString()
                .toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
            // loadSuccess runs only if this call returns normally; a thrown exception skips it and
            // reaches HandlerException instead.
            val response = urlService.faceRecog(requestBody)
            callBack.loadSuccess(response)
        }
    }
    /**
     * Same request shape and error routing as facerecog, but sent to fetchLiveType.
     */
    fun getLiveType(json: String, callBack: IRequestCallBack3<ResponseBody>) {
        viewModelScope.launch(HandlerException(object  :
            INetErrorCallBack {
            override fun onNetError(code: String, msg: String?) {
                callBack.loadNetFailed(code, msg)
            }

            override fun onError(code: String, msg: String?) {
                callBack.loadBusinessFailed(code, msg)
            }

        })) {
            val jsonObject = JSONObject()
            jsonObject.put("qrcode", MmkvUtil.getLoginQrcode())
            jsonObject.put("data", json)

            val requestBody = jsonObject.toString()
                .toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
            val response = urlService.fetchLiveType(requestBody)
            callBack.loadSuccess(response)
        }
    }

/**
 * Uses caller-supplied key, domain and domainNo instead of the stored qrcode, and returns the Job
 * so the request can be cancelled.
 */
fun getlivetypeWithoutToken(
    key: String,
    data: String,
    domain: String,
    domainNo: String,
    callBack: IRequestCallBack3<ResponseBody>
):Job {
    return viewModelScope.launch(HandlerException(object  :
        INetErrorCallBack {
        override fun onNetError(code: String, msg: String?) {
            callBack.loadNetFailed(code,msg)
        }

        override fun onError(code: String, msg: String?) {
            // onError is also reported through loadNetFailed, so callers of this method never get
            // loadBusinessFailed.
            callBack.loadNetFailed(code,msg)
        }

    })) {
        val jsonObject = JSONObject()
        jsonObject.put("key", key)
        jsonObject.put("data", data)
        jsonObject.put("domain", domain)
        jsonObject.put("domainNo", domainNo)
        val requestBody = jsonObject.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())

        val response = urlService.fetchLiveTypeWithoutToken(requestBody)
        callBack.loadSuccess(response)
    }
}
    /**
     * The body carries only the qrcode, and the callback receives a BaseNetBo rather than a raw
     * ResponseBody.
     */
    fun postTimeout(callBack: IRequestCallBack<BaseNetBo<Any>>) {
        viewModelScope.launch(HandlerException(object  :
            INetErrorCallBack {
            override fun onNetError(code: String, msg: String?) {
                callBack.loadNetFailed(code, msg)
            }

            override fun onError(code: String, msg: String?) {
                callBack.loadNetFailed(code, msg)
            }

        })) {
            val jsonObject = JSONObject()
            jsonObject.put("qrcode", MmkvUtil.getLoginQrcode())
            val body =
                jsonObject.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
            val result = urlService.scanTimeout(body)
            callBack.loadSuccess(result)
        }
    }

    /**
     * Returns the Job for cancellation, and like getlivetypeWithoutToken builds its body from
     * caller-supplied values.
     */
    fun resetPasswdFacerecog(
        key: String,
        data: String,
        domain: String,
        domainNo: String,
        originPasswd: String,
        ticket: String,
        randStr: String,
        newPasswd: String,
        isResetPassword: String,
        callBack: IRequestCallBack3<ResponseBody>
    ):Job {
        return viewModelScope.launch(HandlerException(object  :
            INetErrorCallBack {
            override fun onNetError(code: String, msg: String?) {
                callBack.loadNetFailed(code, msg)
            }

            override fun onError(code: String, msg: String?) {
                // As in the other token-free calls, errors reach the callback only through
                // loadNetFailed.
                callBack.loadNetFailed(code, msg)
            }

        })){
            val jsonObject = JSONObject()
            jsonObject.put("key", key)
            jsonObject.put("data", data)
            jsonObject.put("domain", domain)
            jsonObject.put("domainNo", domainNo)
            //如果是重置密码，originPasswd不传字段
            if (!isResetPassword.equals("1")){
                jsonObject.put("originPasswd", originPasswd)
            }

            jsonObject.put("ticket", ticket)
            jsonObject.put("randStr", randStr)
            jsonObject.put("newPasswd", newPasswd)
            // Sent on every call, whatever its value, so the receiver sees which mode produced the
            // body.
            jsonObject.put("isResetPassword", isResetPassword)

            val requestBody = jsonObject.toString()
                .toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())

            val response = urlService.resetPasswdFaceRecog(requestBody)
            callBack.loadSuccess(response)
        }
    }
}
