/*
 * Stores the async moment user in the state's momentUser field, including loading and failed
 * results.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.MomentUserBean
import com.selbelia.hrplus.common.base.Async

object MomentUserReducer : (MomentState, Async<MomentUserBean>) -> MomentState? {
    override fun invoke(state: MomentState, async: Async<MomentUserBean>): MomentState? =
        state.copy(momentUser = async)
}
