/*
 * Sends a like change for a moment through the repository and flips the bean's likeStatus in
 * place.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.LikeReq
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.MomentsListBean
import com.selbelia.hrplus.utils.ext.booleanOrDefault

suspend fun likeBean(
    bean: MomentBean,
    model: MomentViewModel,
): MomentBean {
    try {
        if (bean.likesPage?.likeStatus.booleanOrDefault()) {
            // A liked bean goes to deleteMoment, and any other bean gets a like request built from
            // its code and user fields.
            model.repositoryOf().deleteMoment(bean.code)
        } else {
            val req = LikeReq(bean.code, bean.userId, bean.userName, bean.userNo)
            model.repositoryOf().likeMoment(req)
        }
        // A missing likesPage is created so that the flip below has something to change.
        if (bean.likesPage == null) {
            bean.likesPage = MomentsListBean()
        }
        bean.likesPage?.let {
            it.likeStatus = !it.likeStatus.booleanOrDefault()
        }
    } catch (e: Exception) {
        // On any exception the status is flipped if likesPage exists, and then the exception is
        // rethrown.
        bean.likesPage?.let {
            it.likeStatus = !it.likeStatus.booleanOrDefault()
        }
        throw e
    }
    return bean
}
