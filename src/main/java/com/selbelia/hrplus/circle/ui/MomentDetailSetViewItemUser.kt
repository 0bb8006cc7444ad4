package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.MomentsUserBean
import com.selbelia.hrplus.circle.utils.ContentUtils

/**
 * When invoked, passes the moment's userId and userName to clickAt2.
 */
class MomentDetailSetViewItemUser(private val item: MomentBean) : () -> Unit {
    override fun invoke() {
        ContentUtils.clickAt2(MomentsUserBean(item.userId, item.userName))
    }
}
