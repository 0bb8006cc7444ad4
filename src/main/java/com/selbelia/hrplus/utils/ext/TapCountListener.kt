/*
 * Each click cancels the pending report by its what code and posts a new one 500 ms later, so only
 * the last click of a burst reports.
 */
package com.selbelia.hrplus.utils.ext

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.view.View

// Counts taps that follow each other within 500 ms and reports the count once tapping stops.
class TapCountListener(callback: (tapCount: Int) -> Unit, private val handler: Handler) : View.OnClickListener {
    private var lastTapTime = 0L
    private var tapCount = 1
    private val tapMessageWhat = 10010
    /**
     * The count is read when the message runs, not when it is posted. For example, clicks at 0,
     * 300 and 600 report 3 at 1100.
     */
    private val tapCallback = { callback(tapCount) }

    override fun onClick(v: View?) {
        handler.removeMessages(tapMessageWhat)
        val currentTime = SystemClock.elapsedRealtime()
        if ((currentTime - lastTapTime) < 500L) {
            tapCount++
        } else {
            tapCount = 1
        }
        handler.sendMessageDelayed(Message.obtain(handler) { tapCallback() }.apply { what = tapMessageWhat }, 500L)
        lastTapTime = currentTime
    }
}
