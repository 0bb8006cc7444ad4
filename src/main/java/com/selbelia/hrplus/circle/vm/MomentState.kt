/*
 * Bundles the results of moment-related actions into one data class, one Async field per action,
 * all starting as Async.Uninitialized, so copy() can produce a new state with one field replaced.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.CommentBean
import com.selbelia.hrplus.circle.bean.FollowBean
import com.selbelia.hrplus.circle.bean.GroupBean
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.MomentUserBean
import com.selbelia.hrplus.common.base.Async

data class MomentState(
    val postResult: Async<MomentBean> = Async.Uninitialized,
    val postCommentResult: Async<CommentBean> = Async.Uninitialized,
    val deleteResult: Async<MomentBean> = Async.Uninitialized,
    val deleteCommentResult: Async<CommentBean> = Async.Uninitialized,
    val likeResult: Async<MomentBean> = Async.Uninitialized,
    val detail: Async<MomentBean> = Async.Uninitialized,
    val history: MutableList<String> = mutableListOf(),
    val followResult: Async<FollowBean> = Async.Uninitialized,
    val momentUser: Async<MomentUserBean> = Async.Uninitialized,
    val groupResult: Async<GroupBean> = Async.Uninitialized,
)
