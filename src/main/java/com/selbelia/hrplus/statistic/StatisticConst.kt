/*
 * Holds the string names of statistic events and their payload keys. PageInfoReporter pairs
 * Event.BIZ_DURATION with BIZ_START_TIME on resume and BIZ_END_TIME on pause, each sent together
 * with the five page fields.
 */
package com.selbelia.hrplus.statistic

object StatisticConst {

    object Event {
        const val BIZ_CLICK = "biz_click"
        const val BIZ_EXPOSE = "biz_expose"
        const val BIZ_DURATION = "biz_duration"
        const val TIME_CONSUME = "time_consume"
        const val API_AUTH_CODE = "api-auth-code"
        const val H5_PAGE_LOG = "h5_page_log"
    }

    object Key {
        const val BIZ_ID = "biz_id"
        const val BIZ_NAME = "biz_name"
        const val BIZ_URL = "biz_url"
        const val BIZ_TAG = "biz_tag"
        const val BIZ_CODE = "biz_code"
        const val BIZ_SOURCE = "biz_source"
        const val BIZ_CATEGORY = "biz_category"
        const val USER_ORG_ID = "user_org_id"
        const val USER_ORG_NAME = "user_org_name"
        /**
         * PageInfoReporter sends these two values as the current epoch time in milliseconds,
         * converted to a string.
         */
        const val BIZ_START_TIME = "biz_start_time"
        const val BIZ_END_TIME = "biz_end_time"
        const val USER_ID = "user_id"
        const val USER_NO = "user_no"
        const val ID = "id"
        const val DATA = "data"
        const val RET = "ret"
        const val CONSUME = "consume"
        const val CLICK_NAME = "click_name"
    }

}
