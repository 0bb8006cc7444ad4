/*
 * Holds the check-in settings screen's config load and config save results, both starting as
 * Async.Uninitialized.
 */
package com.selbelia.hrplus.map.checkin.vm

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.map.checkin.bean.SignConfigBean

data class SignInSettingState(
    val config: Async<SignConfigBean> = Async.Uninitialized,
    val save: Async<SignConfigBean> = Async.Uninitialized
)
