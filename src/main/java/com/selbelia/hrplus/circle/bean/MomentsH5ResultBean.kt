/*
 * Bundles an optional MomentsUserBean list, topic string and MomentsScope, all null by default.
 */
package com.selbelia.hrplus.circle.bean

data class MomentsH5ResultBean(
    val at_list: List<MomentsUserBean>? = null,
    val topic: String? = null,
    val deptInfos: MomentsScope? = null
)
