/*
 * Implements every Application.ActivityLifecycleCallbacks method as an empty body returning Unit.
 * A subclass can then override only the lifecycle events it cares about before being registered
 * with an Application.
 */
package com.selbelia.hrplus.common.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
}
