/*
 * Gives a saved-state Bundle the app's class loader before fragments restore from it, but only on
 * API 28 and 29 and on models matched by allowedModels.
 */
package com.selbelia.hrplus.fix

import android.content.Context
import android.os.Build
import android.os.Bundle

/**
 * fragment还原时状态异常，桥接classloader
 */
object FragmentStateFixer {
    @JvmField
    val allowedModels: String = "all"

    fun needsFix(context: Context): Boolean {
        // Only API levels 28 and 29 qualify; with "all" every model on them does, otherwise
        // Build.MODEL must equal one comma-separated entry exactly.
        if (Build.VERSION.SDK_INT != 29 && Build.VERSION.SDK_INT != 28) return false
        val models = allowedModels
        if (models == "all") return true
        return models.split(",").contains(Build.MODEL)
    }

    fun fixClassLoaders(context: Context, bundle: Bundle?) {
        if (bundle == null) return
        // 对当前应用的要还原的数据进行修复
        if (needsFix(context)) {
            bundle.classLoader = context.javaClass.classLoader
            val registryState = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
            // Each Bundle value in the lifecycle saved-state registry gets the same loader too;
            // non-Bundle values are skipped by the safe cast.
            registryState?.keySet()?.forEach {
                val bundle = registryState[it] as? Bundle?
                bundle?.classLoader = context.javaClass.classLoader
            }
        }
    }
}
