/*
 * Stores the async result of a like request in the moment state.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.common.base.Async

class LikeResultReducer(private val bean: MomentBean) :
    (MomentState, Async<MomentBean>) -> MomentState? {
    override fun invoke(state: MomentState, async: Async<MomentBean>): MomentState? =
        state.copy(
            likeResult = if (async is Async.Fail) {
                async.copy(value = bean)
            } else {
                async
            }
        )
}
