/*
 * Wraps the calls of the injected UrlService for the app's screens. Each public method launches a
 * coroutine in viewModelScope, awaits one service call (often with a JSON body it builds first)
 * and hands the result to the caller's callback. Methods differ in what reaches loadSuccess: some
 * pass the whole BaseNetBo envelope, others unwrap it first through RequestNetData.requestData,
 * and updateApp uses RequestNetData2. Every launch carries a HandlerException built around a
 * per-method wrapper of the same callback, so failures reach the caller by that route rather than
 * through loadSuccess.
 */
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
import com.selbelia.base.utils.encryptRsa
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

class MainModel : BaseViewModel() {
    /**
     * Koin's inject yields a Lazy, so the UrlService is looked up on the first getUrlService call
     * and reused afterwards. Because inject is a KoinComponent extension, this relies on
     * BaseViewModel being one.
     */
    private val urlServiceLazy = inject<UrlService>()

    fun getUrlService(): UrlService {
        return urlServiceLazy.value

    }

    /**
     * The response envelope goes to loadSuccess whole, without RequestNetData.requestData, so any
     * status it carries is left for the caller to read.
     */
    fun verifyCode(key: String, verifyCode: String, callBack: IRequestCallBack<BaseNetBo<Any>>) = viewModelScope.launch(HandlerException(VerifyCodeCallback(callBack))) {
        val json = JSONObject().apply {
            put("postCaptcha", verifyCode)
            put("disableKey", key)
        }
        // The JSON text is sent as a UTF-8 JSON body. For example, key "k1" and code "1234"
        // produce {"postCaptcha":"1234","disableKey":"k1"}.
        val body = RequestBody.create("application/json;charset=utf-8".toMediaType(), json.toString())
        getUrlService().verifyCode(body).also { bo ->
            callBack.loadSuccess(bo)
        }
    }

    /**
     * Methods written as expressions, like this one, return the launched Job, so callers can
     * cancel or join it. The Unit-returning methods give no such handle. The request itself is
     * made in captchaRequest, which receives the raw callback while the handler gets it wrapped in
     * MainModelCaptchaCallBack.
     */
    fun captcha(disableKey: String, callBack: IRequestCallBack<CaptchaBo>) = viewModelScope.launch(HandlerException(MainModelCaptchaCallBack(callBack))) {
        captchaRequest(disableKey, callBack)
    }

    fun login(domainNo: String, password: String, domain: String, deviceId: String, callBack: IRequestCallBack<LoginBo>) {
        viewModelScope.launch(HandlerException(MainModelLoginCallBack(callBack))) {
            val json = JSONObject().apply {
                put("domainNo", domainNo)
                // Only the password goes through encryptRsa here; the other three fields are sent
                // as given.
                put("password", encryptRsa(password))
                put("domain", domain)
                put("deviceId", deviceId)
            }
            val body = RequestBody.create("application/json;charset=utf-8".toMediaType(), json.toString())
            // Only the unwrapped LoginBo reaches loadSuccess. Anything thrown while requesting or
            // unwrapping is handled by the HandlerException given to launch.
            getUrlService().login(body).also { bo ->
                RequestNetData.requestData(bo).also { data ->
                    callBack.loadSuccess(data)
                }
            }
        }
    }

    fun getAccountList(callBack: IRequestCallBack3<List<AccountListBo>>) {
        viewModelScope.launch(HandlerException(MainModelGetAccountListCallBack(callBack))) {
            // This takes no body, and only the unwrapped list reaches loadSuccess.
            getUrlService().getAccountList().also { bo ->
                RequestNetData.requestData(bo).also { data ->
                    callBack.loadSuccess(data)
                }
            }
        }
    }

    fun getDomains(callBack: IRequestCallBack<List<DomainBo>>) {
        viewModelScope.launch(HandlerException(MainModelGetDomainsCallBack(callBack))) {
            // This is the same unwrap as getAccountList, written inline.
            getUrlService().getDomains().also { bo ->
                callBack.loadSuccess(RequestNetData.requestData(bo))
            }
        }
    }

    fun getDevicesHistory( callBack: IRequestCallBack3<List<DeviceListBo>>) {
        viewModelScope.launch(HandlerException(MainModelGetDevicesHistoryCallBack(callBack))) {
            // This follows the getAccountList pattern against the device login history endpoint.
            getUrlService().getDeviceLoginHistory().also {bo->
                RequestNetData.requestData(bo).also { data->
                    callBack.loadSuccess(data)
                }
            }
        }
    }

    fun updatePwd(domain: String, domianNo: String, pwd: String, callBack: IRequestCallBack3<BaseNetBo<Any>>) {
        viewModelScope.launch(HandlerException(UpdatePwdCallback(callBack))) {
            // The arguments are passed on in a different order (number, password, domain) than
            // this method takes them. Keep that mapping if either signature changes.
            updatePwdRequest(domianNo, pwd, domain, callBack)
        }
    }

    fun verifyOriginPwd(domain: String, domainNo: String, originPwd: String, callBack: IRequestCallBack<BaseNetBo<Any>>) = viewModelScope.launch(HandlerException(VerifyOriginPwdCallback(callBack))) {
        val json = JSONObject().apply {
            put("domain", domain)
            put("domainNo", domainNo)
            put("originPwd", originPwd)
        }
        val body = RequestBody.create("application/json;charset=utf-8".toMediaType(), json.toString())
        // Here the origin password goes into the body as given, and the envelope is passed on
        // whole, so the caller reads its status itself.
        getUrlService().verifyOriginPassword(body).also { bo ->
            callBack.loadSuccess(bo)
        }
    }

    fun logout(callBack: IRequestCallBack<Any>) {
        viewModelScope.launch(HandlerException(LogoutCallback(callBack))) {
            // Logout unwraps its envelope even though the payload is typed Any. The caller only
            // learns that the call succeeded.
            getUrlService().logout().also { bo ->
                RequestNetData.requestData(bo).also { data ->
                    callBack.loadSuccess(data)
                }
            }
        }
    }

    fun getHistoryList(callBack: IRequestCallBack3<List<HistoryBo>>) {
        viewModelScope.launch(HandlerException(MainModelGetHistoryListCallBack(callBack))) {
            getUrlService().getLoginHistory().also { bo ->
                RequestNetData.requestData(bo).also { data ->
                    callBack.loadSuccess(data)
                }
            }
        }
    }

    fun qrcodeVerify(qrcode: String, callBack: IRequestCallBack3<BaseNetBo<Any>>) {
        viewModelScope.launch(HandlerException(QrcodeVerifyCallback(callBack))) {
            // The request lives in qrcodeVerifyRequest. QrcodeVerifyCallback only sees failures
            // raised inside this launch.
            qrcodeVerifyRequest(qrcode, callBack)
        }
    }

    fun postTimeout(callBack: IRequestCallBack<BaseNetBo<Any>>) {
        viewModelScope.launch(HandlerException(PostTimeoutCallback(callBack))) {
            val json = JSONObject().apply {
                // The qrcode is read from MmkvUtil rather than passed in, so this reports on
                // whatever code is stored at call time.
                put("qrcode", MmkvUtil.getLoginQrcode())
            }
            val body = RequestBody.create("application/json;charset=utf-8".toMediaType(), json.toString())
            getUrlService().scanTimeout(body).also { bo ->
                callBack.loadSuccess(bo)
            }
        }
    }

    fun bindAccount(domain: String, domianNo: String, pwd: String, callBack: IRequestCallBack3<BaseNetBo<Any>>) {
        viewModelScope.launch(HandlerException(MainModelBindAccountCallBack(callBack))) {
            val json = JSONObject().apply {
                put("domainNo", domianNo)
                put("pwd", pwd)
                put("domain", domain)
            }
            val body = RequestBody.create("application/json;charset=utf-8".toMediaType(), json.toString())
            // The envelope is passed whole, as in verifyCode, so binding success is decided by the
            // caller.
            getUrlService().bindAccount(body).also { bo ->
                callBack.loadSuccess(bo)
            }
        }
    }

    fun updateApp(callBack: IRequestCallBack<VersionBo>) = viewModelScope.launch(HandlerException(UpdateAppCallback(callBack))) {
        // Only updateApp unwraps through RequestNetData2 instead of RequestNetData.
        getUrlService().updateApp().also { bo ->
            RequestNetData2.requestData(bo).also { data ->
                callBack.loadSuccess(data)
            }
        }
    }

    //获取用户信息
    fun getUserInfo(callBack: IRequestCallBack<LoginBo>) {
        viewModelScope.launch(HandlerException(MainModelGetUserInfoCallBack(callBack))) {
            // The unwrapped LoginBo is delivered here, the same type login returns.
            getUrlService().getUserInfo().also { bo ->
                RequestNetData.requestData(bo).also { data ->
                    callBack.loadSuccess(data)
                }
            }
        }
    }

    //添加可信设备
    fun addCredible(credibleKey: String, callBack: IRequestCallBack<BaseNetBo<Any>>) = viewModelScope.launch(HandlerException(MainModelAddCredibleCallBack(callBack))) {
        // credibleKey goes straight to the service method with no JSON body, and the envelope
        // reaches loadSuccess unwrapped.
        getUrlService().addCredible(credibleKey).also { bo ->
            callBack.loadSuccess(bo)
        }
    }

    //获取可信设备
    fun getCredibleDevice(callBack: IRequestCallBack3<List<CredibleDeviceBo>>) =
        viewModelScope.launch(HandlerException(MainModelGetCredibleDeviceCallBack(callBack))) {
            // The request is made in getCredibleDeviceRequest with the unwrapped callback. The
            // returned Job lets callers cancel it.
            getCredibleDeviceRequest(callBack)
        }

    //删除可信设备
    fun delCredibleDevice(id: Int, callBack: IRequestCallBack<BaseNetBo<Any>>) =
        viewModelScope.launch(HandlerException(MainModelDelCredibleDeviceCallBack(callBack))) {
            // The id is passed straight to the service. The envelope is delivered whole, so a
            // failed delete shows up only in its status unless the call throws.
            getUrlService().deleteCredibleDeviceById(id).also { bo ->
                callBack.loadSuccess(bo)
            }
        }
}
