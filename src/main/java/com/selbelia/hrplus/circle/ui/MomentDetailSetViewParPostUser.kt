package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.MomentsUserBean
import com.selbelia.hrplus.circle.utils.ContentUtils

/**
 * When invoked, passes parPost's userId and userName to clickAt.
 */
class MomentDetailSetViewParPostUser(private val parPost: MomentBean) : () -> Unit {
    override fun invoke() {
        ContentUtils.clickAt(MomentsUserBean(parPost.userId, parPost.userName))
    }
}
