/*
 * Holds the view model's UI state: one async string value, initially uninitialized.
 */
package com.selbelia.hrplus.manager.vm

import androidx.compose.runtime.internal.StabilityInferred
import com.selbelia.hrplus.common.base.Async

@StabilityInferred(parameters = 0)
data class ManagerServiceState(
    val a: Async<String> = Async.Uninitialized
)
