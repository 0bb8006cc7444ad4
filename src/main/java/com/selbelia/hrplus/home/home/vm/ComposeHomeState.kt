/*
 * Single-slot state for the overseas home payload, Uninitialized until first loaded.
 */
package com.selbelia.hrplus.home.home.vm

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.home.home.bean.OverseasHomeBean

data class ComposeHomeState(
    val home: Async<OverseasHomeBean> = Async.Uninitialized
)
