/*
 * Lets the page pick images from the device gallery and uploads them to a URL the page supplies,
 * as a multipart form. handleEvent starts a pick intent through SelectFileFunction on the bridge's
 * activity and returns true at once. The existence checks, form building and coroutine POST all
 * run later in the selection callback. Each outcome (cancel, missing file, server response or
 * error) ends in exactly one bridge reply.
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import android.content.Intent
import android.provider.MediaStore
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.blankj.utilcode.util.ToastUtils
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.jsapi.api.CommonApi
import com.selbelia.hrplus.jsapi.function.SelectFileFunction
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

@RouterService(interfaces = [IJsService::class], key = ["sy_easywork_uploadImages"], singleton = true)
class UploadImagesServiceImpl : IJsService {

    /**
     * UPLOAD_URL names the param key for the target address.
     */
    companion object {
        val UPLOAD_URL = "upload_url"
        val TAG = UploadImagesServiceImpl::class.java.simpleName
    }

    /**
     * Same failure shape as the files upload: ret "false", msg with the reason, and data null.
     */
    private fun failReply(msg: String?, context: H5BridgeContext) {
        val jsonObject = JSONObject()
        jsonObject["ret"] = "false"
        jsonObject["msg"] = msg
        jsonObject["data"] = null
        context.sendBridgeResult(jsonObject)
    }


    override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
        // Without an activity no picker can be shown, so the method returns false and sends no
        // reply at all.
        val act = context.activity ?: return false
        val apiUrl = event.param.getString(UPLOAD_URL)

        // The callback receives the chosen paths, or null when nothing was picked; null is
        // reported to the page as "cancel".
        SelectFileFunction().select(act, Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) { res ->
            if (res == null) {
                failReply("cancel", context)
                return@select
            }
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // The label return@select leaves the whole callback, not just this forEach step, so
            // the first missing file stops the upload before any request.
            res.forEach { filePath ->
                val file = File(filePath)
                if (!file.exists()) {
                    SLog.e(UploadFilesServiceImpl.TAG, "onFileUpLoad file is not exists:$filePath")
                    failReply("onFileUpLoad file is not exists:$filePath", context)
                    return@select
                }
                builder.addFormDataPart("file", file.name, RequestBody.create("*/*".toMediaTypeOrNull(), file))
            }
            // The service is resolved from Koin only after a selection, so a cancelled pick never
            // touches the network layer.
            val service = GlobalContext.get().get<Retrofit>(NetUtils.apiQualifier).create(CommonApi::class.java)
            // The POST runs in a GlobalScope coroutine. An empty selection leaves the form without
            // parts, and build() then throws inside the try.
            GlobalScope.launch {
                try {
                    val requestBody = builder.build()
                    val res = service.postToUrl(apiUrl, requestBody)
                    val jsonObject = JSONObject()
                    jsonObject["ret"] = "true"
                    jsonObject["data"] = res
                    context.sendBridgeResult(jsonObject)
                } catch (e: Throwable) {
                    // Here the page is answered before the toast is shown; the toast shows the
                    // server message for a NetResultException, or the generic network string
                    // otherwise.
                    failReply(e.message,context)
                    ToastUtils.showShort(if (e is NetResultException) e.message else R.string.net_err1.resToString())
                }
            }
        }

        return true
    }

    override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
        return false
    }
}
