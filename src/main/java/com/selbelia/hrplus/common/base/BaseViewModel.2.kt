package com.selbelia.hrplus.common.base

import com.selbelia.hrplus.utils.ToastUtil

// 将同时多个请求载入数据的情况的载入状态组合在一起
fun <A, B> Tuple2<Async<A>, Async<B>>.isLoading(): Boolean =
    first.isLoading() || second.isLoading()

fun <A, B> A.pairOf(second: B): Tuple2<A, B> = Tuple2(this, second)

// 请求失败时回调并提示错误
fun <T> Async<T>.showError(block: (Async.Fail<T>) -> Unit) = onFail {
    block(it)
    // The callback runs before any toast. A failure without a cause shows its own message, and one
    // with a cause gets the generic network toast.
    if (it.cause == null) {
        ToastUtil.showToastWithOffset(it.msg)
    } else {
        ToastUtil.showNetworkErrorToast()
    }
}

/**
 * 不区分成功和失败的结果
 */
fun <T> Async<T>.onFailed(block: () -> Unit) {
    if (this is Async.Fail || isSuccessful()) {
        block()
    }
}

fun <T> Async<T>.onFail(block: (Async.Fail<T>) -> Unit) {
    if (this is Async.Fail) {
        block(this)
    }
}

fun <A, B> Tuple2<Async<A>, Async<B>>.onEitherFail(block: (Async.Fail<Any?>) -> Unit) {
    val first = this.first
    val second = this.second

    // This reports at most once. When both fail, only the first is passed on, and a failure
    // alongside a still-loading request reports nothing.
    if (first is Async.Fail && second is Async.Fail) {
        block(first)
    } else if (first is Async.Fail && second is Async.Success) {
        block(first)
    } else if (first is Async.Success && second is Async.Fail) {
        block(second)
    }
}

fun <T> Async<T>.onLoading(block: () -> Unit) = if (this is Async.Loading) {
    block()
} else {
    Unit
}

fun <A, B> Tuple2<Async<A>, Async<B>>.onEitherLoading(block: () -> Unit) = if (first.isLoading() || second.isLoading()) {
    block()
} else {
    Unit
}

fun <T> Async<T>.onSuccess(block: (T) -> Unit) {
    if (this is Async.Success) {
        block(value)
    }
}

fun <A, B> Tuple2<Async<A>, Async<B>>.onBothSuccess(block: (Tuple2<A, B>) -> Unit) {
    val first = this.first
    val second = this.second
    // Nothing runs unless both requests succeeded.
    if (first is Async.Success && second is Async.Success) {
        block(Tuple2(first.value, second.value))
    }
}
