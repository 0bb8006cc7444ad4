/*
 * Copies the state with postResult set to the given async moment result, leaving all other fields
 * unchanged.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.common.base.Async

object PostCommentAndRepostReducer {
    operator fun invoke(
        state: MomentState,
        result: Async<MomentBean>
    ) = state.copy(postResult = result)
}
