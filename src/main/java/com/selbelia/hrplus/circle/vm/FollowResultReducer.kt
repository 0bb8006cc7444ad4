/*
 * Stores the async result of a follow request in the moment state.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.FollowBean
import com.selbelia.hrplus.common.base.Async

class FollowResultReducer(private val bean: FollowBean) :
    (MomentState, Async<FollowBean>) -> MomentState? {
    override fun invoke(state: MomentState, async: Async<FollowBean>): MomentState? =
        state.copy(
            followResult = if (async is Async.Fail) {
                async.copy(value = bean)
            } else {
                async
            }
        )
}
