/*
 * Keeps one screen state and emits each accepted change to a shared flow that replays the latest
 * value. The initial state is stored but never emitted, so collectors get nothing until the first
 * reduce. `then` runs a suspending call, wraps its result or error in Async and passes that
 * through reduce.
 */
package com.selbelia.hrplus.common.base

import androidx.lifecycle.ViewModel
import com.selbelia.hrplus.net.NetResultException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

open class ComposeViewModel<S : Any>(initialState: S) : ViewModel() {

    /**
     * This flow replays the last state to new collectors. Its 63 extra slots use SUSPEND, so emit
     * waits only when slow collectors fill them.
     */
    @PublishedApi
    internal val stateFlow: MutableSharedFlow<S> =
        MutableSharedFlow(1, 63, BufferOverflow.SUSPEND)

    @PublishedApi
    internal var state: S = initialState

    fun <R> mapState(transform: (S) -> R): Flow<R> = stateFlow.map(transform).distinctUntilChanged()

    suspend fun reduce(reducer: S.() -> S?) {
        // A null result means no change, so neither the state nor the flow is touched.
        state.reducer()?.let {
            this.state = it
            stateFlow.emit(it)
        }
    }

    // Runs the block and reduces its outcome (success or failure) into the state.
    suspend inline fun <T> (suspend () -> T).then(
        crossinline reducer: (S.(Async<T>) -> S?) = { _ -> null },
    ) {
        try {
            val data = this()
            reduce {
                reducer(Async.Success(data))
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine never becomes a Fail state.
            throw e
        } catch (e: Exception) {
            if (e is NetResultException) {
                reduce {
                    reducer(Async.Fail(code = e.status, msg = e.message))
                }
            } else {
                reduce {
                    reducer(Async.Fail(error = e))
                }
            }
        }
    }
}
