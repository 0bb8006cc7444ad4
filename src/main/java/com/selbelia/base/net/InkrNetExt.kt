/*
 * Runs suspend requests into a NetStatus and lets callers chain handlers on it. Each catch
 * function tests the stored exception, runs its block on a match and returns a status with no
 * exception, so later handlers see nothing; unmatched statuses pass through unchanged.
 * cachedRequest keeps the latest result as JSON in MMKV and falls back to it when the request
 * fails.
 */
package com.selbelia.base.net

import android.util.MalformedJsonException
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.selbelia.base.utils.orFalse
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.net.URISyntaxException
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 包含网络请求的封装
 * 状态机拓展
 */


/**
 * 执行网络请求
 * 成功和捕获异常拦截处理 都在这里
 */
suspend fun <T> (suspend () -> T).execute(backBlock: suspend (T) -> Unit): NetStatus {

    // Exceptions from the request or from backBlock end up in the returned status; cancellation
    // is rethrown.
    return try {
        val result = this.invoke()
        backBlock.invoke(result)
        NetStatus(null)
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working instead of reporting it as a failed
        // request.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        NetStatus(e)
    }
}

/**
 * 观察者
 */
inline infix fun NetStatus.observe(block: NetStatus.() -> Unit): Unit = block.invoke(this)


/**
 *  捕获特定类型的异常
 */
inline fun NetStatus.markHandled(block: () -> Array<Class<*>>): NetStatus {
    // Marks the status handled as soon as one listed class is the exception's class or a supertype
    // of it, e.g. IOException matches a SocketTimeoutException; with no match or no exception the
    // same status comes back.
    block.invoke().forEach {
        exception?.run {
            if (it.isAssignableFrom(this.javaClass).orFalse()) {
                return NetStatus(exception, true)
            }
        }
    }
    return this
}

/**
 * 下方定义为 exception的拓展 捕获异常
 */

/**
 * 当有异常 [HttpException],[JsonIOException],[JsonParseException], [JSONException],[MalformedJsonException],[JsonSyntaxException]的时候 进行处理
 */
inline fun NetStatus.catchHttpErrors(block: (Exception) -> Unit): NetStatus {
    exception?.run {
        // Checks run in order and the first match wins; the cleared status means a later
        // catchError in the chain will not fire for this exception.
        if (this is HttpException) {
            block.invoke(this)
            return NetStatus(null)
        }
        if (this is JsonIOException) {
            block.invoke(this)
            return NetStatus(null)
        }
        if (this is JsonParseException) {
            block.invoke(this)
            return NetStatus(null)
        }
        if (this is JSONException) {
            block.invoke(this)
            return NetStatus(null)
        }
        if (this is MalformedJsonException) {
            block.invoke(this)
            return NetStatus(null)
        }
        if (this is JsonSyntaxException) {
            block.invoke(this)
            return NetStatus(null)
        }
    }
    return this
}

/**
 * 捕获网络异常
 */
inline fun NetStatus.catchIoErrors(block: (Exception) -> Unit): NetStatus {

    exception?.run {

        if (this is URISyntaxException) {
            block.invoke(this)
            return NetStatus(null)

        }

        // android.util.MalformedJsonException extends IOException, so it is excluded here and left
        // to catchHttpErrors.
        if (this is IOException && this !is MalformedJsonException) {
            block.invoke(this)
            return NetStatus(null)
        }

    }
    return this
}


/**
 * 错误
 * OnError
 */
inline fun NetStatus.catchError(block: (Exception) -> Unit): NetStatus {
    exception?.run {
        // Matches any exception still present, so it fits at the end of a chain.
        block.invoke(this)
        return NetStatus(null)
    }
    return this
}

/**
 * 如果已经处理 那么做什么者处理错误
 */
inline fun NetStatus.ifHandled(block: () -> Unit): NetStatus {
    // block runs only for a handled status that still holds an exception; the result keeps the
    // exception but clears the flag.
    if (handled) exception?.run {
        block.invoke()
    }
    return NetStatus(exception, false)
}


/**
 * 离线缓存策略 包括读 ，写缓存
 */

suspend inline fun <reified T> (suspend () -> T).cachedRequest(spKey: String,
                                                               s: String,
                                                               noinline returnblock: (suspend (T) -> Unit)?) {

    var data: T? = null
    try {
        val result = MMKV.defaultMMKV().decodeString(spKey)
        // Seeds the cache with s when nothing is stored yet, so a first failed request has
        // something to parse.
        if (result.isNullOrEmpty()) {
            MMKV.defaultMMKV().encode(spKey, s)
        }
        data = this.invoke()
        MMKV.defaultMMKV().encode(spKey, try {
            Gson().toJson(data, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            ""
        })

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        data = Gson().fromJson(MMKV.defaultMMKV().decodeString(spKey), object : TypeToken<T>() {}.type)
    }
    // Runs after the try, so it receives either the fresh or the cached value, and is skipped when
    // that is null.
    data?.let { returnblock?.invoke(it) }
}
