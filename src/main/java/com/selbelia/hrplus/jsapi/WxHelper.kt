/*
 * Creates WeChat open SDK API instances and tracks whether the app is registered. getApi builds a
 * new instance from the application context and app ID on each call, keeping a weak reference to
 * the latest one. registerWxReceiver, called by JsInit at startup, registers the app with WeChat
 * each time the refresh broadcast arrives and sets the shared registered flag, which unregister
 * clears.
 */
package com.selbelia.hrplus.jsapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.blankj.utilcode.util.Utils
import com.selbelia.hrplus.jsapi.constants.WxConstants
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference

object WxHelper {
    /** 最近创建的微信 API 实例（弱引用） */
    var wxApiRef: WeakReference<IWXAPI>? = null

    /**
     * Becomes true after a refresh broadcast has registered the app, and goes back to false in
     * unregister.
     */
    var registered = false

    /** 创建微信 API 实例 */
    fun getApi(): IWXAPI {
        val wxApi = wxApiRef?.get()
        val wxApiNew = WXAPIFactory.createWXAPI(Utils.getApp(), WxConstants.APP_ID, true)
        wxApiRef = WeakReference(wxApiNew)

        return wxApiNew
    }


    fun registerWxReceiver(context: Context) {
        /** 前往注册微信实例 */
        val registerApp = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                getApi().registerApp(WxConstants.APP_ID)
                registered = true
            }
        }
        val filter = IntentFilter().apply { addAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP") }
        context.registerReceiver(registerApp, filter)
    }

    fun unregister() {
        getApi().unregisterApp()
        registered = false
    }
}
