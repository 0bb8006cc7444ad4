package com.selbelia.hrplus.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.login.logIn

/** Logs in through the app, then starts it again from the launcher with the stored token: the home screen. */
fun openHome(): MainActivity {
    logIn()
    AppDriver.launcher()
    return AppDriver.followNext().get() as MainActivity
}

/** The page of the first tab (the campaign pop-up is a fragment of the screen too). */
fun MainActivity.firstTab(): Fragment = supportFragmentManager.findFragmentByTag("f0")!!

/**
 * The window manager of a device tells a shown window that it is visible (its views' window
 * visibility, which Lottie waits for before it plays); Robolectric's window stays gone until told.
 */
fun MainActivity.windowShown() {
    window.decorView.parent.let { it.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(it, true) }
    AppDriver.idle()
}

/** The visible text views under [view], depth first. */
fun textViews(view: View): List<TextView> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(view: View) = textViews(view).map { it.text.toString() }
