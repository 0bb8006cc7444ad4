/*
 * Handles a like or unlike result. The loading dialog always closes first. A present bean then
 * goes to the callback; a failure toasts msg, or a network-error message if an error is attached.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.utils.ToastUtil

fun MomentDetailActivity.likeResultHandler(success: (MomentBean) -> Unit): (Async.Fail<MomentBean>) -> Unit = {
    loadingDialog.dismiss()
    if (it.isSuccessful()) {
        it()?.let { bean -> success(bean) }
    } else {
        loadingDialog.dismiss()
        if (it.error == null) {
            ToastUtil.showCustomToast(it.msg)
        } else {
            ToastUtil.showNetworkErrorToast()
        }
    }
}
