/*
 * Maps a failed moment-detail load onto the container's state view. If the Fail still reports
 * isSuccessful(), the post-deleted empty state is shown. Otherwise an error view is shown, and its
 * retry action calls showLoading(true). A null binding skips both.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.common.widget.showErr
import com.selbelia.hrplus.common.widget.showNone
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R

fun MomentDetailActivity.detailErrorHandler(): (Async.Fail<MomentBean>) -> Unit = {
    if (it.isSuccessful()) {
        getBinding()?.mscContainer?.showNone(text = resToString(R.string.post_deleted))
    } else {
        getBinding()?.mscContainer?.showErr { showLoading(true) }
    }
}
