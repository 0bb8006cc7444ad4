/*
 * Adapts a coroutine Continuation into separate onSuccess and onFailure callbacks, using an empty
 * coroutine context.
 */
package com.selbelia.hrplus.utils

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class Continuation<T> : kotlin.coroutines.Continuation<T> {
    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<T>) {
        val exception = result.exceptionOrNull()
        // No exception means success; the unchecked cast also passes null through when T is
        // nullable.
        if (exception == null) onSuccess(result.getOrNull() as T)
        else onFailure(exception)
    }

    abstract fun onSuccess(model: T)
    abstract fun onFailure(exception: Throwable)
}
