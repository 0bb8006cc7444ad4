/*
 * Shortcuts that wrap an activity's content or a single view in a MultiStateContainer.
 */
package com.zy.multistatepage

import android.app.Activity
import android.view.View

fun Activity.bindMultiState(): MultiStateContainer {
    return MultiStatePage.bindActivity(this)
}

fun View.bindMultiState(): MultiStateContainer {
    return MultiStatePage.bindView(this)
}
