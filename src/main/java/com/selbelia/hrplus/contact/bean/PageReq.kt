/*
 * Carries an optional page number and page size; both default to null.
 */
package com.selbelia.hrplus.contact.bean

data class PageReq(
    val page: Int? = null,
    val size: Int? = null
)
