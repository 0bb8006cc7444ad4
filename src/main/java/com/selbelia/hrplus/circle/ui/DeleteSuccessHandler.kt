package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R

/**
 * 删除动态->成功的回调
 */
fun MomentDetailActivity.deleteSuccessHandler(): (MomentBean) -> Unit = {
    loadingDialog.dismiss()
    ToastUtil.showCustomToast(resToString(R.string.delete_success))
    MomentsUtils.notifyDelete(it)
}
