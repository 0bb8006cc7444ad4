/*
 * An androidx.startup initializer that registers WaterMarkLifeCycle with utilcode's activity
 * lifecycle callbacks when the app starts.
 */
package com.selbelia.hrplus.watermark

import android.content.Context
import androidx.startup.Initializer
import com.blankj.utilcode.util.ActivityUtils
import com.selbelia.hrplus.utils.UtilsInitializer

/**
 * Runs through androidx.startup: every page that resumes gets the watermark while the config
 * isany_watermark enables it (WaterMarkLifeCycle). UtilsInitializer comes first, as the callbacks
 * are kept by utilcode's activity lifecycle.
 */
class WaterMarkInit : Initializer<Unit> {
    override fun create(context: Context) {
        ActivityUtils.addActivityLifecycleCallbacks(WaterMarkLifeCycle())
    }

    /**
     * Listing UtilsInitializer here makes startup create it first, so utilcode is ready before the
     * callbacks are added.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(UtilsInitializer::class.java)
}
