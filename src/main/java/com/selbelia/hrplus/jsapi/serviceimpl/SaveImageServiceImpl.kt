/*
 * Saves a base64 PNG sent by the H5 page into the device photo album and reports the outcome.
 * Below Android 10, handleEvent asks for WRITE_EXTERNAL_STORAGE on the top activity and saves only
 * in the granted callback; from Android 10 on it saves at once. saveImage decodes and writes the
 * picture on the IO dispatcher. It then sends ret, msg and data to the page on the main thread.
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.permission.PermissionUtils
import com.selbelia.hrplus.utils.ext.tryLaunch
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import com.selbelia.space.esaywork.module.mpaas.service.IJsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@RouterService(
    interfaces = [IJsService::class],
    key = ["sy_easywork_saveAlbum"],
    singleton = true
)
class SaveImageServiceImpl : IJsService {

  override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
    return false
  }

  override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
    // 判断是否有存储权限，没有先申请权限
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      val activity = ActivityUtils.getTopActivity()
      PermissionUtils.requestPermissions(
          activity = activity,
          granted = {
        saveImage(event, context)
      }, permissions = arrayOf(
          Manifest.permission.WRITE_EXTERNAL_STORAGE
      )
      )
    } else {
      // 不需要申请权限
      saveImage(event, context)
    }

    // Returns true at once; the bridge result comes later from saveImage, after its coroutine
    // finishes.
    return true
  }

  private fun saveImage(event: H5Event, bridgeContext: H5BridgeContext) {
    // These start as the success reply. The catch below overwrites all three, so any exception
    // while decoding or writing gives ret "false", a failure message and data "fail".
    var ret = true
    var msg = R.string.save_img_success.resToString()
    var data = "ok"
    tryLaunch {
      try {
        withContext(Dispatchers.IO) {
          // Only this PNG data-URL prefix is removed; a string without the prefix is decoded as it
          // stands.
          val bstr = event.param.getString("imageData")?.replace("data:image/png;base64,", "")
          val bitmap = EncodeUtils.base64Decode(bstr)
          val image = ImageUtils.bytes2Bitmap(bitmap)
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // utilcode's save2Album gives the media store the MIME type image/*, which it refuses
            // from Android 11 on: the picture goes into the album as a PNG.
            val resolver = Utils.getApp().contentResolver
            val values = ContentValues().apply {
              put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
              put(MediaStore.Images.Media.MIME_TYPE, "image/png")
              put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }
            // If insert returns null, this line throws, and the catch turns that into the failure
            // reply.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: error("no album")
            // PNG is lossless, so compress ignores the quality value of 100.
            resolver.openOutputStream(uri)!!.use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
          } else {
            ImageUtils.save2Album(image, Bitmap.CompressFormat.PNG)
          }
        }
      } catch (e: Exception) {
        ret = false
        msg = R.string.save_img_failed.resToString()
        data = "fail"
      }
      withContext(Dispatchers.Main) {
        val json = JSONObject()
        json.put("ret", ret.toString())
        json.put("msg", msg)
        json.put("data", data)
        bridgeContext.sendBridgeResult(json)
      }
    }
  }
}
