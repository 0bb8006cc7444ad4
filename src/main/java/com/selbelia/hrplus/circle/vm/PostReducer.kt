/*
 * Copies the state with postResult replaced by the given async moment result, leaving other fields
 * unchanged.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.common.base.Async

object PostReducer {
    operator fun invoke(
        state: MomentState,
        result: Async<MomentBean>
    ) = state.copy(postResult = result)
}
