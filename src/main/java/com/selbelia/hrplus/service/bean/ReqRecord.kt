/*
 * Holds an optional list of HistoryDetailBean items, defaulting to null.
 */
package com.selbelia.hrplus.service.bean

data class ReqRecord(val list: List<HistoryDetailBean>? = null)
