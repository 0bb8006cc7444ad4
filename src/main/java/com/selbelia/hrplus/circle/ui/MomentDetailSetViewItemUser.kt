package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.MomentsUserBean
import com.selbelia.hrplus.circle.utils.ContentUtils

/**
 * When invoked, passes the moment's userId and userName to clickAt.
 */
class MomentDetailSetViewItemUser(private val item: MomentBean) : () -> Unit {
    override fun invoke() {
        ContentUtils.clickAt(MomentsUserBean(item.userId, item.userName))
    }
}
