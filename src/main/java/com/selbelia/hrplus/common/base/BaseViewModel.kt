/*
 * Holds a screen's state of type S and changes it only through reducers. Each accepted state is
 * published on a shared flow that replays the latest value, so late subscribers get it too. `then`
 * runs a suspend block and passes Loading, then Success or Fail, to one reducer. The onEach
 * variants map each published state to chosen properties, skip repeats, and cancel an unfinished
 * handler when a newer value arrives. Top-level helpers branch on single Async values or pairs of
 * them.
 */
package com.selbelia.hrplus.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selbelia.hrplus.net.NetResultException
import com.selbelia.hrplus.utils.ToastUtil
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 应用的状态容器
 */
open class BaseViewModel<S>(initialState: S) : ViewModel(), CoroutineScope {

    /**
     * Every `launch` in this class runs in viewModelScope, so it is cancelled when the ViewModel
     * is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * Replay 1 plus 63 extra slots means `emit` suspends only when 64 states are waiting on the
     * slowest collector.
     */
    private val stateEvents = MutableSharedFlow<S>(
        replay = 1, //粘性事件
        extraBufferCapacity = 63,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * The initial state is never emitted, so collectors receive nothing until the first setState
     * whose reducer returns non-null.
     */
    var state = initialState
        private set

    /**
     * 修改state的值，需要通过此函数，不允许ViewModel内直接修改state值
     */
    fun setState(reducer: S.() -> S?) {
        // The reducer reads `state` when this coroutine runs, not when setState was called. A null
        // result leaves the state unchanged and emits nothing.
        launch {
            val newState = state.reducer()
            if (newState != null) {
                state = newState
                stateEvents.emit(state)
            }
        }
    }

    /**
     * 链式调用提供的协程，并自动处理加载（Loading）、成功（Success）、失败（Fail）三种状态，这些状态将反映到对应的state中
     */
    fun <T> (suspend () -> T).then(
        reducer: S.(Async<T>) -> S? = { null }
    ) {
        // With the default reducer every step returns null, so the block still runs but no state
        // is published.
        launch {
            setState {
                reducer(Async.Loading())
            }
            try {
                val data = this@then.invoke()
                setState {
                    reducer(Async.Success(data))
                }

            } catch (e: Exception) {
                // A NetResultException keeps its status and message. Any other exception is stored
                // as `error`, which later makes showError pick the network toast.
                val fail = if (e is NetResultException) {
                    Async.Fail<T>(code = e.status, msg = e.message)
                } else {
                    Async.Fail<T>(error = e)
                }
                setState {
                    reducer(fail)
                }
            }
        }
    }

    /**
     * 同 [then]，协程作为第一个参数传入
     */
    @JvmName("thenRun")
    fun <T> then(runBlock: suspend () -> T, reducer: S.(Async<T>) -> S? = { null }) = runBlock.then(reducer)

    /**
     * Looks only at methods declared on the runtime class, for one whose first parameter is an
     * array of exactly the action's class, such as `vararg a: Refresh` for a Refresh action. That
     * method is called with a one-element array holding the action. A null action or no match does
     * nothing.
     */
    public fun dispatch(action: Any?) {
        action?.let {
            val method = this.javaClass.declaredMethods.firstOrNull {
                it.parameterTypes.getOrNull(0)?.componentType == action.javaClass
            }
            method?.invoke(
                this,
                java.lang.reflect.Array.newInstance(action.javaClass, 1)
                    .also { java.lang.reflect.Array.set(it, 0, action) }
            )
        }
    }

    /**
     * 安全的处理协程：若抛出的是成功状态的[NetResultException]则返回null，其余异常继续向上抛出
     */
    suspend fun <T> awaitOrNull(block: suspend () -> T) = try {
        block()
    } catch (e: Exception) {
        // A NetResultException whose isSuccess() is true becomes a null result. Any other
        // exception still propagates, so `then` turns it into Fail.
        if (e is NetResultException && e.isSuccess()) {
            null
        } else throw e
    }

    /**
     * `distinctUntilChanged` drops a tuple equal to the previous one, so `action` runs again only
     * after at least one of the two selected properties changes.
     */
    fun <A, B> Tuple2<KProperty1<S, A>, KProperty1<S, B>>.onEach(
        action: suspend (Tuple2<A, B>) -> Unit
    ) {
        launch {
            stateEvents
                .map { state -> Tuple2(a.get(state), b.get(state)) }
                .distinctUntilChanged()
                .collectLatest { action(it) }
        }
    }

    fun <A, B, C> Tuple3<KProperty1<S, A>, KProperty1<S, B>, KProperty1<S, C>>.onEach(
        action: suspend (Tuple3<A, B, C>) -> Unit
    ) {
        launch {
            stateEvents
                .map { state -> Tuple3(a.get(state), b.get(state), c.get(state)) }
                .distinctUntilChanged()
                .collectLatest { action(it) }
        }
    }

    fun <A, B, C, D> Tuple4<KProperty1<S, A>, KProperty1<S, B>, KProperty1<S, C>, KProperty1<S, D>>.onEach(
        action: suspend (Tuple4<A, B, C, D>) -> Unit
    ) {
        launch {
            stateEvents
                .map { state -> Tuple4(a.get(state), b.get(state), c.get(state), d.get(state)) }
                .distinctUntilChanged()
                .collectLatest { action(it) }
        }
    }

    fun <A, B, C, D, E> Tuple5<KProperty1<S, A>, KProperty1<S, B>, KProperty1<S, C>, KProperty1<S, D>, KProperty1<S, E>>.onEach(
        action: suspend (Tuple5<A, B, C, D, E>) -> Unit
    ) {
        launch {
            stateEvents
                .map { state ->
                    Tuple5(
                        a.get(state),
                        b.get(state),
                        c.get(state),
                        d.get(state),
                        e.get(state)
                    )
                }
                .distinctUntilChanged()
                .collectLatest { action(it) }
        }
    }

    //订阅state的变更
    fun onEach(action: suspend (state: S) -> Unit) {
        // Not filtered, so every emitted state reaches `action`, even one equal to the last.
        launch {
            stateEvents.collectLatest { action(it) }
        }
    }

    /**
     * Both single-property entry points delegate to KProperty1.onEach below.
     */
    fun <A> observeProperty(property: KProperty1<S, A>, action: suspend (A) -> Unit) = property.onEach(action)

    @JvmName("onEachProperty")
    fun <A> onEach(property: KProperty1<S, A>, action: suspend (A) -> Unit) = property.onEach(action)

    fun <A, B> observeTuple2(
        properties: Tuple2<KProperty1<S, A>, KProperty1<S, B>>,
        action: suspend (Tuple2<A, B>) -> Unit
    ) = properties.onEach(action)

    /**
     * The value is wrapped in Tuple1 so repeats are compared the same way as in the tuple
     * variants.
     */
    fun <A> KProperty1<S, A>.onEach(action: suspend (A) -> Unit) {
        launch {
            stateEvents
                .map { state -> Tuple1(this@onEach.get(state)) }
                .distinctUntilChanged()
                .collectLatest { action(it.a) }
        }
    }

}

// 将同时多个请求载入数据的情况的载入状态组合在一起
fun <A, B> Tuple2<Async<A>, Async<B>>.isLoading(): Boolean =
    a.isLoading() || b.isLoading()

/**
 * Lets callers write `State::a pairOf State::b` to observe two properties together.
 */
infix fun <A, B> A.pairOf(second: B): Tuple2<A, B> = Tuple2(this, second)

// 请求失败时回调并提示错误
fun <T> Async<T>.showError(block: (Async.Fail<T>) -> Unit) = onFail {
    block(it)
    // `block` runs before the toast. A Fail without a throwable shows its message, and one with a
    // throwable shows the network error toast.
    if (it.error == null) {
        ToastUtil.showToastWithOffset(it.msg)
    } else {
        ToastUtil.showNetworkErrorToast()
    }
}

/**
 * 不区分成功和失败的结果
 */
fun <T> Async<T>.onFailed(block: () -> Unit) {
    // Runs for a Fail, or whenever isSuccessful() is true.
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
    val first = this.a
    val second = this.b

    // If both are Fail, only the first is reported. A Fail next to anything other than Success or
    // Fail triggers nothing.
    if (first is Async.Fail && second is Async.Fail) {
        block(first)
    } else if (first is Async.Fail && second is Async.Success) {
        block(first)
    } else if (first is Async.Success && second is Async.Fail) {
        block(second)
    }
}

/**
 * Both branches yield Unit, so the expression body stays Unit-typed.
 */
fun <T> Async<T>.onLoading(block: () -> Unit) = if (this is Async.Loading) {
    block()
} else {
    Unit
}

fun <A, B> Tuple2<Async<A>, Async<B>>.onEitherLoading(block: () -> Unit) = if (a.isLoading() || b.isLoading()) {
    block()
} else {
    Unit
}

fun <T> Async<T>.onSuccess(block: (T) -> Unit) {
    if (this is Async.Success) {
        block(invoke())
    }
}

fun <A, B> Tuple2<Async<A>, Async<B>>.onBothSuccess(block: (Tuple2<A, B>) -> Unit) {
    val first = this.a
    val second = this.b
    // Fires only when both are Success, and passes their values together as one tuple.
    if (first is Async.Success && second is Async.Success) {
        block(Tuple2(first(), second()))
    }
}
