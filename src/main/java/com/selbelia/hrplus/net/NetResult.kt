/*
 * Holds a decoded reply; map transforms only the payload and copies the rest.
 */
package com.selbelia.hrplus.net

/**
 * @des 返回数据格式化封装.
 */
data class NetResult<T>(
    val success: Boolean,
    val status: Int,
    val code: Int?,
    val message: String,
    val data: T?
) {

    /**
     * Any one of three markers means success.
     */
    fun isSuccess() = success || status == 1 || code == 200

    fun <B> map(block: (T?) -> B): NetResult<B> {
        return NetResult(success, status, code, message, block(data))
    }


}
