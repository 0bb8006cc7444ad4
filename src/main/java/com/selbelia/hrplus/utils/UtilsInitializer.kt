/*
 * As an AndroidX Startup initializer with no dependencies, it passes the application to Utils,
 * keeps the context for static access and sets the log switch from AppConfig.verbose.
 */
package com.selbelia.hrplus.utils

import android.app.Application
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.startup.Initializer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

@StabilityInferred(parameters = 0)
class UtilsInitializer: Initializer<Unit> {
    companion object {
        /**
         * Reading this before create has run throws.
         */
        lateinit var context: Context
    }

    override fun create(context: Context) {
        // Fails with a cast error if the context is not the Application.
        val application = context as Application
        // 初始化 Utils 与日志开关
        Utils.init(application)
        UtilsInitializer.context = context
        LogUtils.getConfig().setLogSwitch(
            AppConfig.verbose
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
