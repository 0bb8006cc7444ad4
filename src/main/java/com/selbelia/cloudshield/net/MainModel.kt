package com.selbelia.cloudshield.net

import androidx.lifecycle.viewModelScope
import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.BaseViewModel
import com.selbelia.base.net.HandlerException
import com.selbelia.base.net.IRequestCallBack
import com.selbelia.base.net.IRequestCallBack3
import com.selbelia.base.net.RequestNetData
import com.selbelia.base.net.RequestNetData2
import com.selbelia.base.utils.MmkvUtil
import com.selbelia.cloudshield.bo.AccountListBo
import com.selbelia.cloudshield.bo.CaptchaBo
import com.selbelia.cloudshield.bo.CredibleDeviceBo
import com.selbelia.cloudshield.bo.DeviceListBo
import com.selbelia.cloudshield.bo.DomainBo
import com.selbelia.cloudshield.bo.HistoryBo
import com.selbelia.cloudshield.bo.LoginBo
import com.selbelia.cloudshield.bo.VersionBo
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import org.json.JSONObject
import org.koin.core.component.inject

/**
 * Each method launches one request in viewModelScope, so it is cancelled when the ViewModel is
 * cleared, and its result reaches the caller only through the callback.
 */
class MainModel : BaseViewModel() {
    /**
     * Koin's inject returns a Lazy, so UrlService is resolved on the first getUrlService call, not
     * when the model is built.
     */
    private val urlServiceLazy = inject<UrlService>()

    fun getUrlService(): UrlService {
        return urlServiceLazy.value

    }

    /**
     * A missing exception, code or message is reported to onError as code "0" with an empty
     * message. The response envelope goes to onSuccess whole, without RequestNetData.requestData,
     * so any status it carries is left for the caller to read.
     */
    fun verifyCode(key: String, verifyCode: String, callBack: IRequestCallBack<BaseNetBo<Any>>) = viewModelScope.launch(HandlerException {
        callBack.onError(it?.code ?: "0", it?.message ?: "")
        null
    }) {
        val json = JSONObject().apply {
            put("postCaptcha", verifyCode)
            put("disableKey", key)
        }
        // The keys "postCaptcha" and "disableKey" are the field names sent to the server, so
        // renaming them changes the request.
        val body = RequestBody.create("application/json;charset=utf-8".toMediaType(), json.toString())
        getUrlService().verifyCode(body).also { bo ->
            callBack.onSuccess(bo)
        }
    }

    fun captcha(disableKey: String, callBack: IRequestCallBack<CaptchaBo>) = viewModelScope.launch(HandlerException {
        callBack.onError(it?.code ?: "0", it?.message ?: "")
        null
    }) {
        // disableKey is passed to getCaptcha as an argument, not in a JSON body. onSuccess
        // receives the CaptchaBo unwrapped by RequestNetData, not the envelope.
        getUrlService().getCaptcha(disableKey).also { bo ->
            RequestNetData.requestData(bo).also { data ->
                callBack.onSuccess(data)
            }
        }
    }

    /**
     * This returns Unit, unlike verifyCode and captcha, which return the launched Job, so a caller
     * cannot cancel a login.
     */
    fun login(domainNo: String, password: String, domain: String, deviceId: String, callBack: IRequestCallBack<LoginBo>) {
        viewModelScope.launch(HandlerException { e ->
            callBack.onError(e?.code ?: "0", e?.message ?: "")
            null
        }) {
            val json = JSONObject().apply {
                put("domainNo", domainNo)
                put("password", password)
                put("domain", domain)
                put("deviceId", deviceId)
            }
            val body = RequestBody.create("application/json;charset=utf-8".toMediaType(), json.toString())
            // Only the unwrapped LoginBo reaches onSuccess. Anything thrown while requesting or
            // unwrapping is handled by the HandlerException given to launch.
            getUrlService().login(body).also { bo ->
                RequestNetData.requestData(bo).also { data ->
                    callBack.onSuccess(data)
                }
            }
        }
    }

    fun getAccountList(callBack: IRequestCallBack3<List<AccountListBo>>) {
        viewModelScope.launch(HandlerException {
            callBack.onError(it?.code ?: "0", it?.message ?: "")
            null
        }) {
            getUrlService().getAccountList().also { bo ->
                RequestNetData.requestData(bo).also { data ->
                    callBack.onSuccess(data)
                }
            }
        }
    }

    fun getDomains(callBack: IRequestCallBack<List<DomainBo>>) {
        viewModelScope.launch(HandlerException {
            callBack.onError(it?.code ?: "0", it?.message ?: "")
            null
        }) {
            getUrlService().getDomains().also { bo ->
                callBack.onSuccess(RequestNetData.requestData(bo))
            }
        }
    }

    fun getDevicesHistory( callBack: IRequestCallBack3<List<DeviceListBo>>) {
        viewModelScope.launch(HandlerException {
            callBack.onError(it?.code ?: "0", it?.message ?: "")
            null
        }) {
            getUrlService().getDeviceLoginHistory().also {bo->
                RequestNetData.requestData(bo).also { data->
                    callBack.onSuccess(data)
                }
            }
        }
    }

    fun updatePwd(domain: String, domianNo: String, pwd: String, callBack: IRequestCallBack3<BaseNetBo<Any>>) {
        viewModelScope.launch(HandlerException {
            callBack.onError(it?.code ?: "0", it?.message ?: "")
            null
        }) {
            val json = JSONObject().apply {
                // domianNo is sent under the key "domainNo".
                put("domainNo", domianNo)
                // The password goes under "pwd" here, while login sends it as "password".
                put("pwd", pwd)
                put("domain", domain)
            }
            val body = RequestBody.create("application/json;charset=utf-8".toMediaType(), json.toString())
            getUrlService().updatePwd(body).also { bo ->
                callBack.onSuccess(bo)
            }
        }
    }

    fun verifyOriginPwd(domain: String, domainNo: String, originPwd: String, callBack: IRequestCallBack<BaseNetBo<Any>>) = viewModelScope.launch(HandlerException {
        callBack.onError(it?.code ?: "0", it?.message ?: "")
        null
    }) {
        val json = JSONObject().apply {
            put("domain", domain)
            put("domainNo", domainNo)
            put("originPwd", originPwd)
        }
        val body = RequestBody.create("application/json;charset=utf-8".toMediaType(), json.toString())
        getUrlService().verifyOriginPwd(body).also { bo ->
            callBack.onSuccess(bo)
        }
    }

    fun logout(callBack: IRequestCallBack<Any>) {
        viewModelScope.launch(HandlerException {
            callBack.onError(it?.code ?: "0", it?.message ?: "")
            null
        }) {
            getUrlService().logout().also { bo ->
                RequestNetData.requestData(bo).also { data ->
                    callBack.onSuccess(data)
                }
            }
        }
    }

    fun getHistoryList(callBack: IRequestCallBack3<List<HistoryBo>>) {
        viewModelScope.launch(HandlerException {
            callBack.onError(it?.code ?: "0", it?.message ?: "")
            null
        }) {
            getUrlService().getLoginHistory().also { bo ->
                RequestNetData.requestData(bo).also { data ->
                    callBack.onSuccess(data)
                }
            }
        }
    }

    fun qrcodeVerify(qrcode: String, callBack: IRequestCallBack3<BaseNetBo<Any>>) {
        viewModelScope.launch(HandlerException {
            callBack.onError(it?.code ?: "0", it?.message ?: "")
            null
        }) {
            val json = JSONObject().apply {
                put("qrcode", qrcode)
            }
            val body = RequestBody.create("application/json;charset=utf-8".toMediaType(), json.toString())
            // As in updatePwd and bindAccount, the envelope is passed to onSuccess as is.
            getUrlService().qrcodeVerify(body).also { bo ->
                callBack.onSuccess(bo)
            }
        }
    }

    fun postTimeout(callBack: IRequestCallBack<BaseNetBo<Any>>) {
        viewModelScope.launch(HandlerException {
            callBack.onError(it?.code ?: "0", it?.message ?: "")
            null
        }) {
            val json = JSONObject().apply {
                // The QR code is read from MmkvUtil.getLoginQrcode when the request is sent, not
                // passed in, so whatever is stored there at that moment is what the server
                // receives.
                put("qrcode", MmkvUtil.getLoginQrcode())
            }
            val body = RequestBody.create("application/json;charset=utf-8".toMediaType(), json.toString())
            getUrlService().postTimeout(body).also { bo ->
                callBack.onSuccess(bo)
            }
        }
    }

    fun bindAccount(domain: String, domianNo: String, pwd: String, callBack: IRequestCallBack3<BaseNetBo<Any>>) {
        viewModelScope.launch(HandlerException {
            callBack.onError(it?.code ?: "0", it?.message ?: "")
            null
        }) {
            val json = JSONObject().apply {
                put("domainNo", domianNo)
                put("pwd", pwd)
                put("domain", domain)
            }
            val body = RequestBody.create("application/json;charset=utf-8".toMediaType(), json.toString())
            getUrlService().bindAccount(body).also { bo ->
                callBack.onSuccess(bo)
            }
        }
    }

    fun updateApp(callBack: IRequestCallBack<VersionBo>) = viewModelScope.launch(HandlerException {
        callBack.onError(it?.code ?: "0", it?.message ?: "")
        null
    }) {
        // Unwrapped by RequestNetData2 rather than RequestNetData, which the other reads use.
        getUrlService().getVersion().also { bo ->
            RequestNetData2.requestData(bo).also { data ->
                callBack.onSuccess(data)
            }
        }
    }

    //获取用户信息
    fun getUserInfo(callBack: IRequestCallBack<LoginBo>) {
        viewModelScope.launch(HandlerException {
            callBack.onError(it?.code ?: "0", it?.message ?: "")
            null
        }) {
            getUrlService().getUserInfo().also { bo ->
                RequestNetData.requestData(bo).also { data ->
                    callBack.onSuccess(data)
                }
            }
        }
    }

    //添加可信设备
    fun addCredible(credibleKey: String, callBack: IRequestCallBack<BaseNetBo<Any>>) = viewModelScope.launch(HandlerException {
        callBack.onError(it?.code ?: "0", it?.message ?: "")
        null
    }) {
        // credibleKey goes straight to addCredible, not wrapped in a JSON body.
        getUrlService().addCredible(credibleKey).also { bo ->
            callBack.onSuccess(bo)
        }
    }

    //获取可信设备
    fun getCredibleDevice(callBack: IRequestCallBack3<List<CredibleDeviceBo>>) =
        viewModelScope.launch(HandlerException {
            callBack.onError(it?.code ?: "0", it?.message ?: "")
            null
        }) {
            getUrlService().fetchCredibleDevices().also { bo ->
                RequestNetData.requestData(bo).also { data ->
                    callBack.onSuccess(data)
                }
            }
        }

    //删除可信设备
    fun delCredibleDevice(id: Int, callBack: IRequestCallBack<BaseNetBo<Any>>) =
        viewModelScope.launch(HandlerException {
            callBack.onError(it?.code ?: "0", it?.message ?: "")
            null
        }) {
            getUrlService().deleteCredibleDeviceById(id).also { bo ->
                callBack.onSuccess(bo)
            }
        }
}
