/*
 * Rescales an activity's display metrics so that the screen width spans the given number of dp,
 * 375 by default, while keeping the user's font scale.
 */
package com.selbelia.hrplus.utils

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred
import com.blankj.utilcode.util.Utils

@StabilityInferred(parameters = 0)
object ScreenUtil {

    private var density = 0F
    private var scaledDensity = 0F

    fun applyCustomDensity(
        activity: Context,
        width: Int = 375,
    ) {
        val resolverApplication = Utils.getApp()
        val resolverResources: Resources = resolverApplication.resources
        val resolverDisplayMetrics = resolverResources.displayMetrics

        // The system density and scaledDensity are captured only on the first call. The callback
        // keeps scaledDensity current when the font scale changes, but the new value takes effect
        // only on the next call.
        if (density == 0F) {
            density = resolverDisplayMetrics.density
            scaledDensity = resolverDisplayMetrics.scaledDensity
            resolverApplication.registerComponentCallbacks(object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    if (newConfig.fontScale > 0) {
                        scaledDensity = resolverApplication.resources.displayMetrics.scaledDensity
                    }
                }

                override fun onLowMemory() {

                }
            })
        }
        // For 1080 pixels and width 375, density becomes 2.88 and densityDpi 460. With a system
        // density of 3.0 and scaled density of 3.3, scaledDensity becomes 3.168. Width must be
        // positive.
        val targetDensity = resolverDisplayMetrics.widthPixels / width.toFloat()
        val targetScaledDensity = targetDensity * (scaledDensity / density)
        val targetDensityDpi = (160 * targetDensity).toInt()
        val appDisplayMetrics = activity.resources.displayMetrics
        appDisplayMetrics.density = targetDensity
        appDisplayMetrics.scaledDensity = targetScaledDensity
        appDisplayMetrics.densityDpi = targetDensityDpi
    }
}
