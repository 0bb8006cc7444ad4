/*
 * Opens a file picker limited to images and answers later from the picker's callback, so
 * handleEvent returns true before any reply is sent. No event is intercepted, and the router keeps
 * one instance for every page.
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.jsapi.function.SelectFileFunction
import com.selbelia.space.esaywork.module.mpaas.service.IJsService

/**
 * 选择图片jsapi: the user picks images; the reply carries their local paths, as
 * sy_easywork_selectFiles does, for sy_easywork_uploadFiles to upload.
 */
@RouterService(interfaces = [IJsService::class], key = ["sy_easywork_chooseImage"], singleton = true)
class ChooseImageServiceImpl : IJsService {

    override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
        return false
    }

    override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
        // Picking needs the hosting activity; without one the event is left unhandled.
        val activity = context.activity ?: return false
        SelectFileFunction().selectFileByType(activity, "image/*") { paths ->
            val msg = JSONObject()
            // A null list is the only failure. Any list, even an empty one, is sent as success.
            if (paths == null) {
                // Refused permission or cancelled picker.
                msg["ret"] = "false"
                msg["msg"] = "cancel"
                msg["data"] = null
            } else {
                msg["ret"] = "true"
                msg["data"] = paths
            }
            context.sendBridgeResult(msg)
        }
        return true
    }
}
