/*
 * Copies the state with postCommentResult set to the given async comment result, leaving all other
 * fields unchanged.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.CommentBean
import com.selbelia.hrplus.common.base.Async

object PostCommentReducer {
    operator fun invoke(
        state: MomentState,
        result: Async<CommentBean>
    ) = state.copy(postCommentResult = result)
}
