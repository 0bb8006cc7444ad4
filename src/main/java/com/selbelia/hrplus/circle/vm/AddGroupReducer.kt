/*
 * Stores the group-creation result, whatever its Async stage, in MomentState and leaves every
 * other state field unchanged.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.GroupBean
import com.selbelia.hrplus.common.base.Async

internal object AddGroupReducer:Function2<MomentState,Async<GroupBean>,MomentState?>{
    override fun invoke(
        state: MomentState,
        groupResult: Async<GroupBean>
    ): MomentState? {
        return state.copy(groupResult = groupResult)
    }
}
