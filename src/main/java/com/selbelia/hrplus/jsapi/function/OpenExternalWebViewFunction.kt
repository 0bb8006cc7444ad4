/*
 * Opens a URL in an external browser with an ACTION_VIEW intent started from the application
 * context, which is why the new-task flag is added.
 */
package com.selbelia.hrplus.jsapi.function

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R

/**
 * 打开外部的web浏览器
 */
class OpenExternalWebViewFunction {
    fun openUrl(url: String): Boolean {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
        }
        val uri = if (url.startsWith("www.")) {
            "http://$url"
        } else url
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            intent.data = Uri.parse(uri)
        } else {
            ToastUtils.showShort(resToString(R.string.wrong_url))
            return false
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            Utils.getApp().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showToastWithOffset(resToString(R.string.url_not_legitimate))
        }
        // Returns true even when no activity can handle the intent, because that case only shows a
        // toast.
        return true
    }
}
