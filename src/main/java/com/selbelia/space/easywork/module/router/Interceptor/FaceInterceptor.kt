/*
 * Router interceptor that reads the "qrcode" extra from the request's intent Bundle and passes it
 * to FaceService.verifyQrCode; routing resumes only when that call invokes its callback.
 */
package com.selbelia.space.easywork.module.router.Interceptor

import android.os.Bundle

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest
import com.selbelia.hrplus.domain.service.FaceService

class FaceInterceptor : UriInterceptor {
    override fun intercept(request: UriRequest, callback: UriCallback) {
        // The cast throws if the extras entry is missing or is not a Bundle.
        val bundle = request.fields["com.sankuai.waimai.router.activity.intent_extra"] as Bundle
        val qrStr = bundle.getString("qrcode")
        // A missing qrcode is sent as an empty string.
        FaceService.verifyQrCode(qrStr ?: "") {
            callback.onNext()
        }
    }
}
