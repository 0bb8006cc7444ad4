/*
 * Extension helpers that attach click, tap-count, text, lifecycle and network listeners. The click
 * helpers replace any click listener already on the view and do nothing on a null view. The text
 * and lifecycle helpers set up a helper object through a receiver block, register it, and return a
 * lambda that unregisters that same object.
 */
package com.selbelia.hrplus.utils.ext

import android.annotation.SuppressLint
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.NetworkUtils

fun View?.onTapCount(handler: Handler, callback: (tapCount: Int) -> Unit) {
    this?.setOnClickListener(
        TapCountListener(
            callback,
            handler
        )
    )
}

/**
 * The block runs before the watcher is attached, so the callbacks it sets are in place for the
 * first edit.
 */
fun EditText.onTextChange(block: MyTextWatcher.() -> Unit): () -> Unit {
    val watcher = MyTextWatcher()
    block(watcher)
    addTextChangedListener(watcher)
    return { removeTextChangedListener(watcher) }
}

fun Lifecycle.addObserver(
    autoRemove: Boolean = true,
    l: MyLifecycleObserver.() -> Unit
): () -> Unit {
    val observer = MyLifecycleObserver(this, autoRemove)
    l(observer)
    // This resolves to the member Lifecycle.addObserver, because members take precedence over
    // extensions, so it does not recurse.
    addObserver(observer)
    return { removeObserver(observer) }
}

// Ignores clicks that come within 500 ms of the previous click.
infix fun View?.onThrottledClick(callback: () -> Unit) {
    this?.setOnClickListener(object : View.OnClickListener {
        var lastClickTime = 0L

        override fun onClick(v: View?) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (elapsedRealtime - lastClickTime > 500L) {
                callback()
            }
            // This is updated even for ignored clicks, so steady tapping keeps suppressing them.
            // For example, clicks at 1000, 1300 and 1700 fire only at 1000.
            lastClickTime = elapsedRealtime
        }
    })
}

fun View?.onClick(callback: () -> Unit) = onThrottledClick(callback)

// Fires the callback when two clicks come within 500 ms of each other.
fun View?.onDoubleClick(callback: () -> Unit) {
    this?.setOnClickListener(object : View.OnClickListener {
        var lastClickTime = 0L

        override fun onClick(v: View?) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (elapsedRealtime - lastClickTime < 500L) {
                callback()
                // The reset makes a third quick click start a new pair. For example, clicks at
                // 1000, 1200 and 1400 fire once, at 1200.
                lastClickTime = 0L
            } else {
                lastClickTime = elapsedRealtime
            }
        }
    })
}

@SuppressLint("MissingPermission")
fun LifecycleOwner.onNetworkStatusChange(l: (newStatus: NetworkUtils.NetworkType?) -> Unit) {
    val listener = NetworkStatusListener(l)
    NetworkUtils.registerNetworkStatusChangedListener(listener)
    // This uses the extension above with autoRemove true, so the observer also detaches itself
    // after destroy.
    this.lifecycle.addObserver {
        setOnDestroy {
            if (NetworkUtils.isRegisteredNetworkStatusChangedListener(listener))
                NetworkUtils.unregisterNetworkStatusChangedListener(listener)
        }
    }
}
