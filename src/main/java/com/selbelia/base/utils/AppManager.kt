/*
 * Keeps the Application and a weak reference to the Activity most recently created or resumed.
 * Lifecycle callbacks registered in initialize update that reference, so getContext can return a
 * live Activity when there is one. initialize must run before getContext is used.
 */
package com.selbelia.base.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

const val TAG = "AppManager"

fun init() {
}

/**
 * 应用与当前 Activity 的管理：initialize 时记下 Application 并跟踪最上层的 Activity
 */
object AppManager {
    /**
     * Set by initialize. If getContext reads it before then, when no Activity is tracked, it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application
    /**
     * Held weakly so that this reference never keeps a finished Activity in memory.
     */
    private var currentActivity: WeakReference<Activity>? = null

    fun initialize(app: Application) {
        application = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Cleared only when the destroyed Activity is the tracked one, so destroying a
                // background Activity leaves the current one in place.
                if (currentActivity?.get() === activity) currentActivity = null
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * 当前的 Activity，没有时为 Application
     */
    fun getContext(): Context = currentActivity?.get() ?: application
}
