/*
 * Sends biz_click and biz_expose events to StatisticUtil and tags each with a biz_source taken
 * from the SOURCE_ constants.
 */
package com.selbelia.space.easywork.module.homePage.utils

import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.statistic.StatisticUtil

object ReportUtils {
    const val SOURCE_OTHER = 0
    const val SOURCE_LIST = 1
    const val SOURCE_DETAIL = 2


    /**
     * 上报应用点击
     */
    fun reportAppClick(app: AppBean, from: Int) {
        // String templates turn null AppBean fields into the text "null" instead of empty values.
        StatisticUtil.trackEvent("biz_click", mapOf(
            "biz_id" to "${app.clientId}",
            "biz_name" to "${app.name}",
            "biz_url" to "${app.entryUrl}",
            "biz_tag" to "${app.bizTag}",
            "biz_code" to "${app.code}",
            "biz_category" to "${app.parentName}",
            "biz_source" to "${from}"
        ))
    }

    /**
     * 上报原生功能点击
     */
    fun reportNativeClick(bizId: String, name: String, from: Int) {
        // Native features have no AppBean, so biz_url is the fixed text native, tag and category
        // are empty, and no biz_code is sent.
        StatisticUtil.trackEvent("biz_click", mapOf(
            "biz_id" to bizId,
            "biz_name" to name,
            "biz_url" to "native",
            "biz_tag" to "",
            "biz_category" to "",
            "biz_source" to "${from}"
        ))
    }

    /**
     * 上报应用曝光
     */
    fun reportExposeApp(app: List<AppBean>, from: Int) {
        // Each id and name gets a prefix, and null becomes empty: apps with ids a and null give
        // id_a,id_.
        StatisticUtil.trackEvent("biz_expose", mapOf(
            "biz_id" to app.joinToString(",") { "id_" + (it.clientId ?: "") },
            "biz_name" to app.joinToString(",") { "name_" + (it.name ?: "") },
            "biz_source" to "${from}"
        ))
    }
}
