package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.CommentBean
import com.selbelia.hrplus.common.base.Async

/**
 * 失败时将构造函数传入的[CommentBean]放入[Async.Fail]的payload中回传
 */
class DeleteCommentReducer(private val bean: CommentBean):Function2<MomentState, Async<CommentBean>, MomentState?> {

    override fun invoke(
        p1: MomentState,
        p2: Async<CommentBean>
    ): MomentState? {
        // Only a failure carries the bean as payload. Any other state is stored as received.
        val result = if (p2 is Async.Fail) {
            p2.copy(value = bean)
        } else p2

        return p1.copy(deleteCommentResult = result)
    }
}
