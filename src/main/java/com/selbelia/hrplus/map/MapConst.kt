/*
 * Holds string constants for the map module: a route path, argument keys, a tag string, and an
 * attendance-record page URL built from NetUtils.baseH5Url.
 */
package com.selbelia.hrplus.map

import com.selbelia.hrplus.net.NetUtils

object MapConst {

    internal object Path {
        internal const val SIGN_OUT_PATH = "/map/sign_out"
    }

    internal object Arg {
        internal const val ADDRESS_LIST = "address_list"
        internal const val ADDRESS = "address"
        internal const val IS_IN = "is_in"
        internal const val CHECK_INFO = "check_info"
    }

    internal const val galaxyMoon = "galaxy-moon"

    object Url {

        /**
         * Built once when Url is first used, so the base URL read then is kept.
         */
        private val RECORD_URL = "${NetUtils.baseH5Url}/moon/attendance/record"

        val recordUrl get() = RECORD_URL

    }
}
