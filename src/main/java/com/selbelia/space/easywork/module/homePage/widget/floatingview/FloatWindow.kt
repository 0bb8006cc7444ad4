/*
 * Keeps one DkFloatingView, made from the application context, moving between activities. While
 * shown, lifecycle callbacks attach it to each resumed activity's content frame unless hideFilter
 * says otherwise, and take it off when its activity is destroyed.
 */
package com.selbelia.space.easywork.module.homePage.widget.floatingview

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils

/**
 * A floating view kept above the app's activities: it is added to the content frame of each
 * activity that comes to the front, except those its hide filter names.
 */
class FloatWindow private constructor(
    private val app: Application,
    layoutId: Int,
    private val layoutParams: FrameLayout.LayoutParams,
    private val hideFilter: (Activity) -> Boolean,
) : IFloatingView {

    /**
     * The layout is inflated here, so the Builder's layout id must be set before build.
     */
    private val view = DkFloatingView(app).apply {
        LayoutInflater.from(app).inflate(layoutId, this, true)
    }

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) = attach(activity)
        override fun onActivityDestroyed(activity: Activity) {
            // Detaching happens only when the view sits in that activity's window, so a destroyed
            // screen does not take away a view now shown elsewhere.
            if (view.rootView === activity.window?.decorView) detach()
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    override fun show() {
        // Unregistering first keeps a repeated show() from registering the callbacks twice.
        app.unregisterActivityLifecycleCallbacks(callbacks)
        app.registerActivityLifecycleCallbacks(callbacks)
        // The top activity is already resumed and will not report it again, so the view is
        // attached to it directly.
        ActivityUtils.getTopActivity()?.let { attach(it) }
    }

    override fun hide() {
        app.unregisterActivityLifecycleCallbacks(callbacks)
        detach()
    }

    override fun getView(): View = view

    override fun setOnClick(listener: () -> Unit) {
        view.setOnClickListener { listener() }
    }

    override fun setOnItemClickListener(listener: (Int) -> Unit) {
        // The frame reports its own id, and every descendant that has an id reports its own. This
        // replaces any click listeners those children had.
        view.setOnClickListener { listener(it.id) }
        forEachChild(view) { child ->
            if (child.id != View.NO_ID) child.setOnClickListener { listener(it.id) }
        }
    }

    private fun attach(activity: Activity) {
        if (hideFilter(activity)) {
            // A filtered activity takes the view off, so it is not left over from the screen
            // before it.
            detach()
            return
        }
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        // When the view is already in this content frame, nothing is done, so its dragged position
        // is kept.
        if (view.parent === content) return
        detach()
        // Each add gets a fresh copy of the configured params, and the view's translation travels
        // with it between screens.
        content.addView(view, FrameLayout.LayoutParams(layoutParams))
    }

    private fun detach() {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    private fun forEachChild(group: ViewGroup, action: (View) -> Unit) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            action(child)
            if (child is ViewGroup) forEachChild(child, action)
        }
    }

    class Builder(private val app: Application) {
        private var layoutId = 0
        private var layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        /**
         * By default, no activity hides the view.
         */
        private var hideFilter: (Activity) -> Boolean = { false }

        fun setLayoutId(layoutId: Int) = apply { this.layoutId = layoutId }

        fun setLayoutParams(layoutParams: FrameLayout.LayoutParams) = apply { this.layoutParams = layoutParams }

        /** Activities for which the filter returns true do not show the view. */
        fun setHideFilter(filter: (Activity) -> Boolean) = apply { hideFilter = filter }

        fun build(): IFloatingView = FloatWindow(app, layoutId, layoutParams, hideFilter)
    }

    companion object {
        fun with(app: Application) = Builder(app)
    }
}
