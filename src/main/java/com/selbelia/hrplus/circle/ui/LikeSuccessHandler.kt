/*
 * After a like toggle succeeds, closes the loading dialog and reads the new status from the
 * returned bean's likesPage. It then broadcasts a like or unlike record through MomentsUtils and
 * shows a matching confirmation toast.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.MomentsLikeBean
import com.selbelia.hrplus.circle.utils.ContentUtils
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.booleanOrDefault
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R

fun MomentDetailActivity.likeSuccessHandler(): (MomentBean) -> Unit = {
    loadingDialog.dismiss()
    val like = it.likesPage?.likeStatus.booleanOrDefault()
    val userInfo = ContentUtils.getUserInfo()
    if (like) {
        // The record pairs the current user's info with the code of the activity's moment, not the
        // returned bean's; a null user leaves the user fields null.
        MomentsUtils.notifyLike(
            MomentsLikeBean(
                userId = userInfo?.userId,
                userName = userInfo?.username,
                postCode = moment?.code,
                firstName = userInfo?.firstName,
                firstNameColor = userInfo?.firstNameColor
            )
        )
        ToastUtil.showCustomToast(resToString(R.string.like_success))
    } else {
        // The toast comes before the unlike notification here, the reverse of the like branch.
        ToastUtil.showCustomToast(resToString(R.string.cancel_success))
        MomentsUtils.notifyUnLike(
            MomentsLikeBean(
                userId = userInfo?.userId,
                userName = userInfo?.username,
                postCode = moment?.code,
                firstName = userInfo?.firstName,
                firstNameColor = userInfo?.firstNameColor
            )
        )
    }
}
