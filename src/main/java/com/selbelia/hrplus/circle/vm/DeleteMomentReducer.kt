/*
 * Records a moment-deletion result in MomentState; a failure's payload is swapped for the moment
 * given at construction, so the failed item is known.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.common.base.Async

/**
 * 失败时将构造函数传入的[MomentBean]放入[Async.Fail]的payload中回传
 */
internal class DeleteMomentReducer(private val bean: MomentBean) :
    Function2<MomentState, Async<MomentBean>, MomentState?> {
    override fun invoke(
        state: MomentState,
        deleteResult: Async<MomentBean>
    ): MomentState? {

        // Any non-Fail result is stored as is.
        val result = if (deleteResult is Async.Fail) {
            deleteResult.copy(value = bean)
        } else deleteResult

        return state.copy(deleteResult = result)
    }
}
