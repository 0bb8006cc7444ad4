/*
 * Routes a delete-moment result: a present bean goes to the success callback, which must close the
 * loading dialog itself, as deleteSuccessHandler does; a failure closes the dialog here and shows
 * a toast.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.utils.ToastUtil

/**
 * 删除动态->调用接口返回
 */
fun MomentDetailActivity.deleteResultHandler(success: (MomentBean) -> Unit): (Async.Fail<MomentBean>) -> Unit = {
    if (it.isSuccessful()) {
        it()?.let { v -> success(v) }
    } else {
        loadingDialog.dismiss()
        if (it.error == null) {
            ToastUtil.showCustomToast(it.msg)
        } else {
            ToastUtil.showNetworkErrorToast()
        }
    }
}
