/*
 * String key constants ret, msg and data, kept in one place for reuse.
 */
package com.selbelia.hrplus.jsapi.constants

object Keys {
    const val KEY_RET = "ret"
    const val KEY_MSG = "msg"
    const val KEY_DATA = "data"
}
