/*
 * Holds one business card's fields; its template code picks the list layout, defaulting to the
 * first entry of CardViewHolder's type info, or null when that entry is missing.
 */
package com.selbelia.hrplus.user.businesscard.bean

import com.selbelia.hrplus.common.base.MultiItem
import com.selbelia.hrplus.user.businesscard.adapter.CardViewHolder
import java.io.Serializable

/**
 * 名片实体。
 *
 * `templateCode` 为模板标识，决定列表中使用的布局类型；默认取 CardViewHolder 中的第一个模板。
 */
data class CardBean(
    var code: String? = null,
    var userName: String? = null,
    var company: String? = null,
    var dept: String? = null,
    var job: String? = null,
    var address: String? = null,
    var tel: String? = null,
    var mobile: String? = null,
    var email: String? = null,
    var fax: String? = null,
    var postCode: String? = null,
    var templateCode: String? = CardViewHolder.typeInfo(0)?.first,
    var templateName: String? = null
) : MultiItem, Serializable {
    /**
     * Recomputed on each call, so editing templateCode switches the layout.
     */
    override fun viewType(): Int = CardViewHolder.typeOf(templateCode)
}
