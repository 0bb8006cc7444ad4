/*
 * Uploads local files named by the page to a URL the page supplies, as a multipart form in which
 * every file is a part named "file". handleEvent checks each path on the calling thread and builds
 * the form. It then posts the form from a GlobalScope coroutine through the CommonApi Retrofit
 * service. The success or error reply is sent from that coroutine, after handleEvent has already
 * returned; early failures reply at once through failReply.
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.blankj.utilcode.util.ToastUtils
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.jsapi.api.CommonApi
import com.selbelia.hrplus.net.NetResultException
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import com.selbelia.space.esaywork.module.mpaas.service.IJsService
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

@RouterService(interfaces = [IJsService::class], key = ["sy_easywork_uploadFiles"], singleton = true)
class UploadFilesServiceImpl : IJsService {

    /**
     * Keys read from the event's param object.
     */
    companion object {
        val FILE_PATHS = "file_paths"
        val UPLOAD_URL = "upload_url"
        val TAG = UploadFilesServiceImpl::class.java.simpleName
    }

    /**
     * The single failure reply shape: ret "false", msg with the reason, and data null. It is used
     * both synchronously and from the coroutine.
     */
    private fun failReply(msg: String?, context: H5BridgeContext) {
        val jsonObject = JSONObject()
        jsonObject["ret"] = "false"
        jsonObject["msg"] = msg
        jsonObject["data"] = null
        context.sendBridgeResult(jsonObject)
    }

    override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
        val fileArr = event.param.getJSONArray(FILE_PATHS)
        val apiUrl = event.param.getString(UPLOAD_URL)
        // A missing array is the only case that replies and also returns false; the other failures
        // return true.
        if (fileArr == null) {
            failReply("filePaths is null", context)
            return false
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (i in 0 until fileArr.size) {
            val filePath = fileArr.getString(i)
            // Null entries are skipped. If the array is empty or holds only nulls, the form has no
            // parts and OkHttp's build() throws, which the catch below turns into a failure reply.
            if (filePath != null) {
                val file = File(filePath)
                // The first missing file aborts the whole upload, and no request is sent.
                if (!file.exists()) {
                    SLog.e(TAG, "onFileUpLoad file is not exists:$filePath")
                    failReply("onFileUpLoad file is not exists:$filePath", context)
                    return true
                }
                builder.addFormDataPart("file", file.name, RequestBody.create("*/*".toMediaTypeOrNull(), file))
            }
        }
        // The Retrofit instance is looked up from Koin under NetUtils.apiQualifier on every call.
        val service = GlobalContext.get().get<Retrofit>(NetUtils.apiQualifier).create(CommonApi::class.java)
        GlobalScope.launch {
            try {
                val requestBody = builder.build()
                val res = service.postToUrl(apiUrl, requestBody)
                val jsonObject = JSONObject()
                jsonObject["ret"] = "true"
                jsonObject["data"] = res
                context.sendBridgeResult(jsonObject)
            } catch (e: Throwable) {
                // The user sees the server's message for a NetResultException, and a generic
                // network string otherwise; the page still gets e.message.
                ToastUtils.showShort(if (e is NetResultException) e.message else R.string.net_err1.resToString())
                failReply(e.message,context)
            }
        }
        return true
    }

    override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
        return false
    }

}
