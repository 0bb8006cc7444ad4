package com.selbelia.base.net

import com.selbelia.base.bo.BaseNetBo

/**
 * Top-level public constant; files in com.selbelia.base.net use it without import.
 */
const val TAG = "RequestNetData"

object RequestNetData {

    /**
     * 成功时返回响应的 data，否则抛出带服务端 code 和 message 的 BusinessThrowable
     */
    fun <T> requestData(response: BaseNetBo<T>): T? {
        if (response.isSuccess()) return response.data
        throw HandlerException().BusinessThrowable(response.code, response.message)
    }
}
