/*
 * Coroutine exception handler for network calls that is its own context element, so it can be
 * passed straight into a launch context. A BusinessThrowable goes to onError with its own code;
 * any other throwable goes to onNetError with the HTTP status for a retrofit HttpException (e.g.
 * 404 becomes "404") and "-1" otherwise. Without a callback, exceptions are only printed.
 */
package com.selbelia.base.net

import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 异常处理 标识
 */
const val  HANDLER_EXCEPTION = "HandlerException"

/**
 * 网络请求协程的异常处理：业务异常（服务端返回的非成功 code）交给 [INetErrorCallBack.onError]，
 * 其余异常（连接失败、超时、HTTP 错误、解析失败）交给 [INetErrorCallBack.onNetError]。
 */
class HandlerException(private val callBack: INetErrorCallBack? = null) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * 业务异常：服务端的 code 和 message
     */
    inner class BusinessThrowable(val code: String, override val message: String) : Throwable(message)

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        if (exception is BusinessThrowable) {
            callBack?.onError(exception.code, exception.message)
        } else {
            val code = (exception as? HttpException)?.code()?.toString() ?: "-1"
            callBack?.onNetError(code, exception.message)
        }
    }
}
