/*
 * WeChat app ID that WxHelper uses to create and register the API, plus a mini program ID
 * constant.
 */
package com.selbelia.hrplus.jsapi.constants

object WxConstants {
    const val APP_ID = "YOUR_WX_APP_ID"

    const val MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID"
}
