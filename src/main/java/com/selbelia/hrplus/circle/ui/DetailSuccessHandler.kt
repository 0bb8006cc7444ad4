/*
 * Stores the loaded moment, switches the container to its content state, then calls setView.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.common.widget.showSuccess

fun MomentDetailActivity.detailSuccessHandler(): (MomentBean) -> Unit = {
    moment=it
    getBinding()?.mscContainer?.showSuccess()
    setView()
}
