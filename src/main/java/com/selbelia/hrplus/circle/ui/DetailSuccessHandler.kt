package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.common.widget.showSuccess

/**
 * moment is assigned before bindView runs, so binding sees the newly received bean.
 */
private fun MomentDetailActivity.detailSuccessHandler(): (MomentBean) -> Unit = {
    moment=it
    binding?.mscContainer?.showSuccess()
    bindView()
}
