/*
 * Callback delivering an error code, text content and an optional result map.
 */
package com.selbelia.base.impl

interface ContentCallBack {
    fun onResult(errorCode: Int, content: String, resultDict: HashMap<String, Any>?)
}
