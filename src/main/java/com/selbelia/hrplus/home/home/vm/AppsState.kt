/*
 * Holds three independently loaded results for the apps screen: all apps, common apps and the save
 * outcome.
 */
package com.selbelia.hrplus.home.home.vm

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.home.home.bean.AppBean

data class AppsState(
    val allApps: Async<List<AppBean>> = Async.Uninitialized,
    val commonApps: Async<List<AppBean>> = Async.Uninitialized,
    val saveApps: Async<Boolean> = Async.Uninitialized
)
