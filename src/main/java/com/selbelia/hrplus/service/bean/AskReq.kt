/*
 * Request body posted when asking the customer service a question.
 */
package com.selbelia.hrplus.service.bean

data class AskReq(
    val csId: String?,
    val cmId: String?,
    val serviceCode: String?,
    val msg: String?
)
