/*
 * Exposes flows and LiveData to Compose as State and lays a list out as grid rows inside a lazy
 * list. asState collects the flow with lifecycle awareness and starts from the given Async value,
 * Uninitialized by default. observeAsState starts from the LiveData's current value, pushes each
 * emission into a remembered state, and ties the observer to the composition's lifecycle owner.
 * gridItems turns each row of columnCount items into one lazy item.
 */
package com.selbelia.hrplus.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selbelia.hrplus.common.base.Async
import kotlinx.coroutines.flow.Flow

@Composable
inline fun <T> Flow<Async<T>>.asState(async: Async<T> = Async.Uninitialized): State<Async<T>> {
  return this.collectAsStateWithLifecycle(initialValue = async)
}

inline fun <T> LazyListScope.gridItems(
        data: List<T>?,
        noinline key: ((index: Int) -> Any)? = null,
        columnCount:Int,
        modifier: Modifier = Modifier,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        space: Dp = 0.dp,
        crossinline itemContent: @Composable BoxScope.(T) -> Unit,
) {
    if (data == null) return

    val size = data.size
    // Row count is the size divided by columnCount, rounded up: 7 items in 3 columns give 1 + 6 /
    // 3 = 3 rows, and an empty list gives 0 rows.
    val rows = if (size == 0) 0 else 1 + (size - 1) / columnCount
    // Each lazy item is a whole row, so key is called with the row index, not with an item index.
    items(rows, key = key) { rowIndex ->
        Row(
                modifier.padding(top = if (rowIndex == 0) 0.dp else space),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically
        ) {
            for (columnIndex in 0 until columnCount) {
                // With 3 columns, row 2 column 1 maps to item 7.
                val index = rowIndex * columnCount + columnIndex
                if (index < size) {
                    Box(
                            Modifier
                                    .weight(1f, fill = true),
                            propagateMinConstraints = true,
                            contentAlignment = Alignment.Center
                    ) {
                        itemContent(data[index])
                    }
                } else {
                    // Empty trailing cells take the same weight as filled ones, so the items in a
                    // short last row keep the same width as items in full rows.
                    Spacer(Modifier.weight(1f, fill = true))
                }
            }
        }
    }
}
@Composable
inline fun <T> androidx.lifecycle.LiveData<T>.observeAsState(): State<T?> =
  observeAsState(this.value)

@Composable
fun <R, T : R> androidx.lifecycle.LiveData<T>.observeAsState(initial: R): State<R> {
  val lifecycleOwner = LocalLifecycleOwner.current
  // The current value is used only once the LiveData has been set, otherwise initial is used;
  // remember keeps one state object across recompositions.
  val state = remember { mutableStateOf(if (this.isInitialized) value as T else initial) }
  // The effect is keyed on the LiveData and the owner, so changing either removes the old observer
  // before a new one is registered.
  DisposableEffect(this, lifecycleOwner) {
    val observer = Observer<T> { state.value = it }
    this@observeAsState.observe(lifecycleOwner, observer)
    onDispose { this@observeAsState.removeObserver(observer) }
  }
  return state
}
