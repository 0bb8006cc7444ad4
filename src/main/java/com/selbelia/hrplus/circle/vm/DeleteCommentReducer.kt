/*
 * Records a comment-deletion result in MomentState; on failure the payload is replaced with the
 * comment given at construction, so observers know which one failed.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.CommentBean
import com.selbelia.hrplus.common.base.Async

/**
 * 失败时将构造函数传入的[CommentBean]放入[Async.Fail]的payload中回传
 */
class DeleteCommentReducer(private val bean: CommentBean):Function2<MomentState, Async<CommentBean>, MomentState?> {

    override fun invoke(
        state: MomentState,
        deleteCommentResult: Async<CommentBean>
    ): MomentState? {
        // Any non-Fail result is stored as is.
        val result = if (deleteCommentResult is Async.Fail) {
            deleteCommentResult.copy(value = bean)
        } else deleteCommentResult

        return state.copy(deleteCommentResult = result)
    }
}
