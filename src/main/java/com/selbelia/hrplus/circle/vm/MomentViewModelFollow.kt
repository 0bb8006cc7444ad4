/*
 * Sends a follow change through the repository, then flips followStatus on the same bean and
 * returns it.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.FollowBean
import com.selbelia.hrplus.utils.ext.booleanOrDefault

suspend fun followBean(
    bean: FollowBean,
    model: MomentViewModel,
    isFollowList: Boolean
): FollowBean {
    if (bean.followStatus.booleanOrDefault()) {
        // In a follow list the target is toUserId, elsewhere it is userId; a null id is sent as
        // "".
        model.repositoryOf().followUser(if (isFollowList) bean.toUserId ?: "" else bean.userId ?: "")
    } else {
        if (isFollowList) {
            model.repositoryOf().updateFollow(bean)
        } else {
            // Outside follow lists a new bean is sent that carries only these six user fields.
            val newBean = FollowBean(
                userId = bean.userId,
                userName = bean.userName,
                userNo = bean.userNo,
                toUserId = bean.toUserId,
                toUserName = bean.toUserName,
                toUserNo = bean.toUserNo
            )
            model.repositoryOf().updateFollow(newBean)
        }
    }
    // This runs only if the repository call returns, so an exception leaves the status as it was.
    bean.followStatus = !bean.followStatus.booleanOrDefault()
    return bean
}
