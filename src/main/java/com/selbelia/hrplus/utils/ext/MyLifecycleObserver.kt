/*
 * Maps annotated lifecycle events to optional callbacks, one per event, and each setter replaces
 * the callback set earlier for its event. Each callback receives remove, so it can detach this
 * observer from inside its own event. On destroy the callback runs first, and then the observer
 * removes itself if autoRemove is true.
 */
package com.selbelia.hrplus.utils.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class MyLifecycleObserver(private val lifecycle: Lifecycle, private val autoRemove: Boolean = true) : LifecycleObserver {

    private var onCreateCallback: (((() -> Unit) -> Unit))? = null
    private var onStartCallback: (((() -> Unit) -> Unit))? = null
    private var onResumeCallback: (((() -> Unit) -> Unit))? = null
    private var onPauseCallback: (((() -> Unit) -> Unit))? = null
    private var onStopCallback: (((() -> Unit) -> Unit))? = null
    private var onDestroyCallback: (((() -> Unit) -> Unit))? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        // The bound reference ::remove unregisters this observer from the lifecycle given to the
        // constructor, not from whichever lifecycle sent the event.
        onCreateCallback?.invoke(::remove)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        onStartCallback?.invoke(::remove)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        onResumeCallback?.invoke(::remove)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        onPauseCallback?.invoke(::remove)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        onStopCallback?.invoke(::remove)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        onDestroyCallback?.invoke(::remove)
        // With autoRemove false, the observer stays registered until remove or the lambda returned
        // by addObserver is called.
        if (autoRemove)
            remove()
    }

    fun setOnCreate(l: ((() -> Unit) -> Unit)) {
        onCreateCallback = l
    }

    fun setOnStart(l: ((() -> Unit) -> Unit)) {
        onStartCallback = l
    }

    fun setOnResume(l: ((() -> Unit) -> Unit)) {
        onResumeCallback = l
    }

    fun setOnPause(l: ((() -> Unit) -> Unit)) {
        onPauseCallback = l
    }

    fun setOnStop(l: ((() -> Unit) -> Unit)) {
        onStopCallback = l
    }

    fun setOnDestroy(l: ((() -> Unit) -> Unit)) {
        onDestroyCallback = l
    }

    fun remove() {
        lifecycle.removeObserver(this@MyLifecycleObserver)
    }
}
