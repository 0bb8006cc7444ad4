package com.selbelia.hrplus.home.todo.vm

import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.common.widget.LoadContainer
import com.selbelia.hrplus.home.todo.repository.TodoRepository

class TodoViewModel(private val repository: TodoRepository) : BaseViewModel<TodoState>(TodoState()) {

    val dataSource = object : LoadContainer.DataSource {
        // This ignores pageIndex and params, so every page request returns the whole list from the
        // repository.
        override suspend fun loadData(pageIndex: Int, params: Array<out Any?>): List<Any?> {
            return repository.loadTodoList()
        }
    }
    fun getTodoInfo(appName: String?, id: String?) {

        // A null result becomes an empty string. Then `then` passes the outcome, as an Async, into
        // a state copy.
        suspend { repository.loadTaskInfo(appName, id).orEmpty() }.then {
            copy(todoUrl = it)
        }

    }

}
