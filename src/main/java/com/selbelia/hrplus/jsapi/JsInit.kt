/*
 * Runs at startup through androidx.startup to register WxHelper's WeChat refresh receiver, and it
 * declares no initializer dependencies.
 */
package com.selbelia.hrplus.jsapi

import android.content.Context
import androidx.startup.Initializer

class JsInit : Initializer<Unit> {
    fun initWx(context: Context) {
        WxHelper.registerWxReceiver(context)
    }

    override fun create(context: Context) {
        initWx(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayListOf()
    }
}
