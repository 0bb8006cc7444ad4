/*
 * Immutable search state holding the stored history strings plus an async result for hot apps.
 */
package com.selbelia.hrplus.home.search.vm

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.home.home.bean.AppBean

data class SearchState(
    val history: List<String> = ArrayList(),
    val hot: Async<List<AppBean>> = Async.Uninitialized
)
