/*
 * Runs the app from the launcher and reports every screen it comes to rest on. start loops:
 * followAll chases started activities until none follows, show prints the screen and any showing
 * dialog and writes PNGs of both, and a GuideActivity is paged through and tapped so that the loop
 * can continue. Any other activity ends the run. texts walks the view tree collecting visible text
 * or hints, and save draws a view into a bitmap file.
 */
package com.selbelia.hrplus.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.splash.ui.GuideActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command, not part of the test run: starts the replacement server where the
 * app points, boots the app from its manifest, sends the launcher intent, lets the main looper run,
 * follows the activities the app starts, and prints each screen that stays (with its dialog) and
 * its visible texts, saving screenshots under target/.
 * On a first start the guide shows; its pages are swiped through and the last one tapped.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Setting START_LOG routes Robolectric's log to standard out, so the app's logs interleave
        // with the printed screens.
        if (System.getenv("START_LOG") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        println("Replacement server at " + AppDriver.server().url())
        var controller = AppDriver.launcher()
        // shot numbers the screenshots in the order the screens showed, and it goes into each file
        // name.
        var shot = 1
        while (true) {
            controller = followAll(controller)
            val activity = controller.get()
            show(activity, shot++)
            // The guide shows on a first start: swipe through its pages, then tap the last one.
            if (activity !is GuideActivity) break
            val pager = activity.findViewById<ViewPager2>(com.selbelia.hrplus.splash.R.id.viewpager)
            for (page in 1 until pager.adapter!!.itemCount) {
                pager.currentItem = page
                AppDriver.idle()
            }
            println("Tapping the last guide page")
            activity.supportFragmentManager.fragments.last { it.isResumed }.requireView().performClick()
            AppDriver.idle()
            // Follows the activity the last guide page started; the next pass of the loop then
            // chases anything that starts after it.
            controller = AppDriver.followNext()
        }
    }

    /** Follows every activity the app starts until none is started for a few seconds. */
    private fun followAll(first: ActivityController<Activity>): ActivityController<Activity> {
        var controller = first
        while (true) {
            // Two seconds of idling lets delayed work on the main looper run before checking for a
            // newly started activity.
            AppDriver.idle(2)
            // followNext throws when nothing was started; runCatching turns that into null, and
            // the last activity reached is returned.
            controller = runCatching { AppDriver.followNext() }.getOrNull() ?: return controller
        }
    }

    /** Prints the activity, its dialog and their texts, and saves screenshots under target/. */
    private fun show(activity: Activity, shot: Int) {
        // Takes the last dialog still showing, because ShadowDialog's list also holds dialogs
        // already dismissed.
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        println("Showing: ${activity.javaClass.name}" + (dialog?.let { " with dialog ${it.javaClass.name}" } ?: ""))
        texts(activity.window.decorView).forEach { println("  text: $it") }
        dialog?.let { d -> texts(d.window!!.decorView).forEach { println("  dialog text: $it") } }
        val out = File(System.getProperty("user.dir"), "target/start-$shot-${activity.javaClass.simpleName}.png")
        save(activity.window.decorView, out)
        println("Screenshot: $out")
        dialog?.let {
            val file = File(out.parentFile, "start-$shot-${it.javaClass.simpleName}.png")
            save(it.window!!.decorView, file)
            println("Screenshot: $file")
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Text wins over hint; an empty field with a hint reports the hint in brackets, and a
        // field with neither adds nothing.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }
            ?: view.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(view: View, file: File) {
        // A view not yet laid out has zero size, which createBitmap rejects, so each side is at
        // least 1 pixel.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Creates target/ when missing; the result is not checked because mkdirs is false when the
        // folder already exists.
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
