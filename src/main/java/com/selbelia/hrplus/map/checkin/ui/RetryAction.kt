package com.selbelia.hrplus.map.checkin.ui

internal class RetryAction(private val fragment: CheckInFragment) : () -> Unit {
    override fun invoke() {
        // Passes true to reload (loadData shows loading first); the error view's retry button calls this.
        fragment.loadData(true)
    }
}
