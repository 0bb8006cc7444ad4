/*
 * Wraps the fragment's content view in a full-size FrameLayout so placeholder layouts can be laid
 * over it while a coroutine runs. launchWithLoading adds a placeholder through Layout before its
 * block and removes it afterward, and Layout reaches the wrapper through the fragment's view.
 * Placeholders are tagged with their layout id, so removal can find them without keeping a
 * reference.
 */
package com.selbelia.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class InkrBaseEmptyableFragment<VB : ViewBinding> : BaseFragment<VB>() {

    open val viewId: Int = View.generateViewId()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)?.apply {
            this.id = viewId
        }
        val frameLayout = FrameLayout(requireContext())
        // -1 is MATCH_PARENT, so the wrapper fills its container in both directions.
        frameLayout.layoutParams=(ViewGroup.LayoutParams(-1,-1))
        frameLayout.addView(view)
        return frameLayout
    }

    inline fun <reified T> lazyArgument(key: String, defaultValue: T): Lazy<T> {
        return lazy {
            // Read on first access, so arguments must be set by then; a missing or null key gives
            // defaultValue, and a stored value of another type fails the reified cast.
            return@lazy (if (arguments?.get(key) == null) defaultValue else arguments?.get(key)) as T
        }
    }

    fun CoroutineScope.launchWithLoading(
        @LayoutRes layout: Int,//占位布局
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return launch(context, start) {
            // The placeholder covers the content while block runs and is removed once block
            // returns, throws or is cancelled.
            Layout(layout).addLayoutView()
            try {
                block()
            } finally {
                Layout(layout).removeLayoutView()
            }
        }
    }

    inner class Layout(
        val layout: Int,
        val viewInit: ((View) -> Unit)? = null
    ) {
        fun addLayoutView(): View? {
            return (view as? ViewGroup)?.let {
                // Appended last so it draws over the content; the tag lets a later Layout with the
                // same id find it.
                layoutInflater.inflate(layout, null).apply {
                    tag = layout
                }.also { view ->
                    it.addView(view, -1)
                }
            }?.also {
                viewInit?.invoke(it)
            }
        }

        fun removeLayoutView() {
            //移除当前已经显示的view
            (view as? ViewGroup)?.let { group ->
                group.findViewWithTag<View>(layout)?.let {
                    group.removeView(it)
                }
            }
        }
    }
}
