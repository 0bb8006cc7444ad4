/*
 * Data holder for an optional title string, null by default.
 */
package com.selbelia.hrplus.home.search.bean

data class SearchMsgBean(val title: String? = null) {
}
