package com.selbelia.hrplus.common.base

/**
 * A class that describes the state of an asynchronous action.
 */
sealed class Async<out T>(private val value: T?) {

    object Uninitialized : Async<Nothing>(null)

    data class Loading<out T>(private val value: T? = null) : Async<T>(value)

    data class Success<out T>(private val value: T) : Async<T>(value) {
        /**
         * Overridden so a Success returns a non-null T instead of the nullable value from the base
         * invoke.
         */
        override operator fun invoke(): T = value
    }

    /**
     * A code of 200 makes this count as successful in isSuccessful().
     */
    data class Fail<out T>(
        val error: Throwable? = null,
        val code: Int? = null,
        val msg: String? = null,
        private val value: T? = null
    ) : Async<T>(value)

    /**
     * Returns the value held by this state, or null if there is none.
     */
    open operator fun invoke(): T? = value

    /**
     * Applies [block] to the value of a [Success]. [Loading] and [Fail] keep their current value unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun <V> map(block: (T) -> V): Async<V> {
        // Uninitialized is Async<Nothing>, so it fits any Async<V> as is. Loading and Fail keep
        // their old value unchanged, cast to V without a check.
        return when (this) {
            is Uninitialized -> this
            is Loading -> Loading(invoke() as V?)
            is Success -> Success(block(invoke()))
            is Fail -> Fail(this.error, this.code, this.msg, invoke() as V?)
        }
    }

    /**
     * True for a [Fail] that does not count as successful.
     */
    fun isReady(): Boolean {
        return !isSuccessful() && !isLoading() && this !is Uninitialized
    }

    fun isLoading(): Boolean {
        return this is Loading
    }

    /**
     * A [Fail] with code 200 also counts as successful.
     */
    fun isSuccessful(): Boolean {
        return when (this) {
            is Success -> true
            is Fail -> this.code == 200
            else -> false
        }
    }

}
