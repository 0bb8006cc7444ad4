package com.selbelia.hrplus

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Test helpers that drive the app the way a device does: the launcher intent, the main looper, and
 * each activity the app starts.
 */
object AppDriver {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): ActivityController<Activity> {
        val controller = Robolectric.buildActivity(
            Class.forName(intent.component!!.className) as Class<Activity>, intent
        ).setup()
        idle()
        return controller
    }

    fun launcher(): ActivityController<Activity> =
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The next activity the app started, created and resumed. */
    fun followNext(): ActivityController<Activity> {
        val next = shadowOf(app).nextStartedActivity
        assertNotNull("no activity was started", next)
        return launch(next)
    }
}
