package com.selbelia.hrplus.utils.ext

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches block in the application-wide scope (not tied to any screen), e.g.
 * `launchGlobal(Dispatchers.Main) { ... }` to reach the main thread from a callback.
 */
@OptIn(DelicateCoroutinesApi::class)
fun launchGlobal(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = GlobalScope.launch(context, block = block)

/** Same as [launchGlobal] on the default dispatcher. */
fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launchGlobal(block = block)
