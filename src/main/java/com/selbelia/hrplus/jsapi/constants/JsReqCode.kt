/*
 * Three consecutive request code constants, 1025 through 1027.
 */
package com.selbelia.hrplus.jsapi.constants

object JsReqCode {
    const val REQUEST_CODE_ONE = 1025
    const val REQUEST_CODE_TWO = 1026
    const val REQUEST_CODE_THREE = 1027
}
