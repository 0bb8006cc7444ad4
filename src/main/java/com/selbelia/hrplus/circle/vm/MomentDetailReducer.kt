/*
 * Stores the async moment detail in the state, including loading and failed results.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.common.base.Async

object MomentDetailReducer : (MomentState, Async<MomentBean>) -> MomentState? {
    override fun invoke(state: MomentState, async: Async<MomentBean>): MomentState? =
        state.copy(detail = async)
}
