/*
 * Opens a home-page app according to its appType: native apps directly, H5 pages through
 * RouterUtils, offline H5 through WebService, and WeChat mini programs. A browser ACTION_VIEW is
 * the last resort for native apps. openUrl and openNativeApp log or print their failures instead
 * of throwing them.
 */
package com.selbelia.space.easywork.module.homePage.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.Utils
import com.selbelia.hrplus.common.constants.LocalApp
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.domain.service.WebService
import com.selbelia.hrplus.domain.service.WxService
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.router.RouterUtils

object AppBeanUtils {
    const val TAG = "AppBeanUtils"

    /**
     * A null url does nothing. The boolean from startActivity is ignored, and exceptions are only
     * printed.
     */
    fun openUrl(url: String?) {
        url ?: return
        try {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            urlIntent.data = Uri.parse(url)
            ActivityUtils.startActivity(urlIntent)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 打开 app
     */
    fun openApp(appBean: AppBean?) {
        appBean ?: return
        // 把应用信息放进 bundle 传给打开的页面
        val bundle = Bundle()
        // Built for every type, but only the h5App and fallback branches pass it on.
        bundle.putParcelable("page_info", appBean.toAppInfo())

        //appBean的appType为空就走H5
        when (appBean.appType) {
            "nativeApp" -> openNativeApp(appBean)
            "h5App" -> RouterUtils.go(appBean.entryUrl, null, null, bundle, null, null)

            "offlineH5App" -> WebService.startApp(appBean.entryUrl.orEmpty())

            "weChatApp" -> {
                // The portal page opens only for the client matching LocalApp.CLIENTID_JHB
                // when WeChat is not installed. Every other weChatApp opens as a mini
                // program.
                if (LocalApp.CLIENTID_JHB == appBean.clientId && !AppUtils.isAppInstalled("com.tencent.mm")) {
                    RouterUtils.go("https://portal.example/#/recommend?origin=7")
                    return
                } else {
                    // A null weChatId or entryUrl becomes an empty string.
                    WxService.startWxMiniProgram(
                        Utils.getApp(),
                        appBean.weChatId.orEmpty(),
                        appBean.entryUrl.orEmpty(), ""
                    )
                    return
                }
            }

            else -> RouterUtils.go(appBean.entryUrl, null, null, bundle, null, null)
        }
    }

    /**
     * 打开原生 app
     * 先尝试 intent 跳转
     * 再尝试包名跳转
     * 再打开下载地址
     * 如果都失败不做任何提示
     */
    fun openNativeApp(appBean: AppBean) {
        // Makes three attempts in order, each reached only when the one before throws: the
        // entryUrl deep link, then the launch intent for androidName, then the downloadUrl in a
        // browser.
        try {
            // Parsed inside the try: a null entryUrl throws and falls through like a failed start.
            val deep = Intent(Intent.ACTION_VIEW, Uri.parse(appBean.entryUrl))
            // startActivity reports failure by returning false, not by throwing, so the false is
            // turned into an exception to reach the fallback.
            if (!ActivityUtils.startActivity(deep)) {
                throw Exception("无法跳转${appBean.entryUrl}")
            }
        } catch (e: Exception) {
            SLog.e(TAG, Log.getStackTraceString(e))
            try {
                // Same false-to-exception step for launching by package name.
                val intent = IntentUtils.getLaunchAppIntent(appBean.androidName)
                if (!ActivityUtils.startActivity(intent)) {
                    throw Exception("无法找到包名${appBean.androidName}")
                }
            } catch (e1: Exception) {
                SLog.e(TAG, Log.getStackTraceString(e1))
                // Last resort. If downloadUrl is null, nothing happens and the user sees no
                // message.
                openUrl(appBean.downloadUrl)
            }
        }
    }
}
