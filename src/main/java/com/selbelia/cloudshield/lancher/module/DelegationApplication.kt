/*
 * Each method handles one application event; only the memory methods touch Glide, and only
 * onTerminate acts on the Application.
 */
package com.selbelia.cloudshield.lancher.module

import android.app.Application
import com.bumptech.glide.Glide
import com.selbelia.hrplus.domain.service.SLog

/**
 * mPaaS 框架初始化完成后由 CDLauncherAppliction 创建，接管主进程的应用级生命周期：
 * 记录经它注册的 Activity 生命周期回调，应用结束时注销；内存不足时清理图片内存缓存。
 */
class DelegationApplication(private val application: Application, private val processName: String?) {

    /**
     * The register and unregister methods only edit this list; they do not call the Application
     * themselves.
     */
    private val lifecycleCallbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    fun init() {
        SLog.i(TAG, "mPaaS framework ready, process: $processName")
    }

    fun onCreate() {
        SLog.i(TAG, "onCreate, process: $processName")
    }

    fun onTerminate() {
        // Each listed callback is unregistered from the Application and then the list is cleared,
        // so a second onTerminate does nothing.
        lifecycleCallbacks.forEach { application.unregisterActivityLifecycleCallbacks(it) }
        lifecycleCallbacks.clear()
    }

    fun onLowMemory() {
        Glide.get(application).clearMemory()
    }

    fun onTrimMemory(level: Int) {
        // The system's trim level passes through unchanged, which leaves it to Glide to choose how
        // much to drop.
        Glide.get(application).trimMemory(level)
    }

    fun registerActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        lifecycleCallbacks.add(callback)
    }

    fun unregisterActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        lifecycleCallbacks.remove(callback)
    }

    companion object {
        private const val TAG = "DelegationApplication"
    }
}
