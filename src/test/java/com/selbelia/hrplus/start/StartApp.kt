package com.selbelia.hrplus.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`), not part of the test run: boots the
 * app from its manifest, sends the launcher intent, lets the main looper run, follows the
 * activities the app starts, then prints the activity that shows with its visible texts and saves
 * a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        if (System.getenv("START_LOG") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        val app = RuntimeEnvironment.getApplication()
        // A device creates the manifest's providers (androidx.startup runs the initializers from
        // one) when the process starts; Robolectric creates them on first use.
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
            .providers?.forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var controller = Robolectric.buildActivity(
            Class.forName(launcher.component!!.className) as Class<android.app.Activity>, launcher
        ).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            controller = Robolectric.buildActivity(
                Class.forName(next.component!!.className) as Class<android.app.Activity>, next
            ).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        val activity = controller.get()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val root = dialog?.window?.decorView ?: activity.window.decorView
        println("Showing: ${activity.javaClass.name}" + (dialog?.let { " with dialog ${it.javaClass.name}" } ?: ""))
        texts(activity.window.decorView).forEach { println("  text: $it") }
        dialog?.let { d -> texts(d.window!!.decorView).forEach { println("  dialog text: $it") } }
        val out = File(System.getProperty("user.dir"), "target/start-screen.png")
        save(activity.window.decorView, out)
        dialog?.let { save(it.window!!.decorView, File(out.parentFile, "start-dialog.png")) }
        println("Screenshot: $out")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }
            ?: view.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
