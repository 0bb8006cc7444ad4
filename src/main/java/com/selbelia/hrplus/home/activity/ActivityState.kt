/*
 * Immutable screen state for the activity list load and the show report, both starting
 * Uninitialized.
 */
package com.selbelia.hrplus.home.activity

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.home.activity.bean.ActivityBean

data class ActivityState(
    val activity: Async<List<ActivityBean>?> = Async.Uninitialized,
    val reportResult: Async<Any?> = Async.Uninitialized
)
