/*
 * Data holder for an optional class reference, null by default.
 */
package com.selbelia.hrplus.home.search.bean

data class SearchAllTypeBean(val typeClazz: Class<out Any>? = null) {
}
