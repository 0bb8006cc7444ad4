/*
 * Groups suggested questions under a title given as text or a resource, with a start index that
 * can be changed.
 */
package com.selbelia.hrplus.service.bean

data class QuestionMsgListBean(
    override val id: String? = null,
    val titleRes: Int? = null,
    val title: String? = null,
    val list: List<QuestionMsgBean>? = null,

    var startIndex: Int = 0

) : BaseMsg(id = id)
