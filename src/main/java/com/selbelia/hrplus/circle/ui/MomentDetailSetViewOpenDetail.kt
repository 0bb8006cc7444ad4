/*
 * Callback that passes the stored, possibly null parPost to MomentsUtils.openMomentDetail when
 * invoked.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.utils.MomentsUtils

class MomentDetailSetViewOpenDetail(private val parPost: MomentBean?) : () -> Unit {
    override fun invoke() {
        MomentsUtils.openMomentDetail(parPost)
    }
}
