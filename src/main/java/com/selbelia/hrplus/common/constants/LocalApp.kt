/*
 * Chooses client IDs, service base URLs and a login URL from the environment string AppConfig.env.
 * Only the exact values "dev" or "test" select the first constant of each pair; any other value,
 * including another casing, selects the second. The selected properties are lazy, so each one is
 * computed on first read and then kept for the life of the process. buildLoginUrl is not lazy and
 * reads env and the locale again on every call.
 */
package com.selbelia.hrplus.common.constants

import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.utils.AppConfig
import com.selbelia.hrplus.utils.LanguageConfig

/**
 * 〈本地地址〉
 * 说明：获取client_id和url时，先判断env(环境字符串)，dev与test为参测环境，其余为生产环境
 */
object LocalApp {
    /*参测环境*/
    const val coordinateClientIdDev = "YOUR_COORDINATE_CLIENT_ID_DEV"
    const val staffClientIdDev = "YOUR_STAFF_CLIENT_ID_DEV"
    const val todoClientIdDev = "YOUR_TODO_CLIENT_ID_DEV"
    const val jhbClientIdDev = "YOUR_JHB_CLIENT_ID_DEV"


    /*生产环境*/
    const val coordinateClientIdProd = "YOUR_COORDINATE_CLIENT_ID_PROD"
    const val staffClientIdProd = "YOUR_STAFF_CLIENT_ID_PROD"
    const val todoClientIdProd = "YOUR_TODO_CLIENT_ID_PROD"
    const val jhbClientIdProd = "YOUR_JHB_CLIENT_ID_PROD"


    /**
     * Because this is lazy, a later change to AppConfig.env does not change the cached ID, so env
     * must be set before anything reads these properties.
     */
    val CLIENTID_COORDINATE: String by lazy { // coordinate: “协调”
        if (AppConfig.env == "dev" || AppConfig.env == "test") coordinateClientIdDev else coordinateClientIdProd
    }

    val CLIENTID_STAFF by lazy { // staff: "员工"
        if (AppConfig.env == "dev" || AppConfig.env == "test") staffClientIdDev else staffClientIdProd
    }

    val CLIENTID_TODO by lazy { // todo:"待办"
        if (AppConfig.env == "dev" || AppConfig.env == "test") todoClientIdDev else todoClientIdProd
    }

    val CLIENTID_JHB by lazy {
        if (AppConfig.env == "dev" || AppConfig.env == "test") jhbClientIdDev else jhbClientIdProd
    }

    /**
     * 请求人力协同接口的路径(比env)
     */
    const val urlCoordinateDev = "https://coordinate-dev.example"
    const val urlCoordinateProd = "https://coordinate.example"

    /**
     * Uses the same dev/test check as CLIENTID_COORDINATE, so the URL and the client ID match as
     * long as env does not change between their first reads.
     */
    val URL_COORDINATE by lazy {
        if (AppConfig.env == "dev" || AppConfig.env == "test") urlCoordinateDev else urlCoordinateProd
    }

    /**
     * 请求员工相关资料接口的路径(比env)
     */
    const val urlStaffDev = "https://staff-mobile-dev.example"
    const val urlStaffProd = "https://staff-mobile-prod.example"
    val URL_STAFF by lazy {
        if (AppConfig.env == "dev" || AppConfig.env == "test") urlStaffDev else urlStaffProd
    }


    //帮助中心
    val URL_HELP_CENTER by lazy {
        "${NetUtils.baseH5Url}/portal/help-center"
    }

    const val agencyLoginUrlDev =                     "https://agency-front-mobile-dev.example/AppLogin"
    const val todoLoginUrlProd =                      "https://todo-center-mobile.example/AppLogin"

    const val recommendUrl =                                 "https://hu.example/#/recommend?origin=7"

    fun buildLoginUrl(): String {
        val url: String = if (AppConfig.env == "dev" || AppConfig.env == "test") {
            agencyLoginUrlDev
        } else {
            todoLoginUrlProd
        }

        // Appends the locale's toString text as the language query value; if getLocale returns
        // null, the interpolation writes the literal text null.
        return "$url?language=${LanguageConfig.getLocale()?.toString()}"
    }
}
