/*
 * Screen state for the to-do list load and the task URL load, both starting uninitialized.
 */
package com.selbelia.hrplus.home.todo.vm

import com.selbelia.hrplus.common.base.Async

data class TodoState(val todoList: Async<List<String>> = Async.Uninitialized,
    val todoUrl: Async<String> = Async.Uninitialized)
