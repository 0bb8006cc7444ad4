package com.selbelia.hrplus.home.todo.repository

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import com.selbelia.hrplus.home.todo.TodoApi
import com.selbelia.hrplus.home.todo.bean.TodoBean
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class TodoRepository(private val retrofit: Retrofit) {


    companion object {
        @JvmStatic
        fun getInstance(): TodoRepository {
            return GlobalContext.get().get<TodoRepository>()
        }
    }

    private val mApi by lazy {
        retrofit.create(TodoApi::class.java)
    }

    // Loads the todo list and reports its size (or the failure) once the owner is started
    fun getTodoCount(owner: LifecycleOwner, cb: (num: Int, Exception?) -> Unit) {
        GlobalScope.launch {
            var exception: Exception? = null
            // A failed fetch leaves the count at 0 and hands the exception over with it.
            var app = 0
            try {
                app = loadTodoList().size
            } catch (e : Exception){
                exception = e
            }
            // withStarted waits until the owner is at least STARTED; if the owner is destroyed
            // first, the callback never runs.
            owner.lifecycle.withStarted {
                cb(app, exception)
            }
        }
    }

    suspend fun loadTaskInfo(appName: String?, id: String?): String? {
        return mApi.fetchTaskInfo(appName, id)
    }

    suspend fun loadTodoList(): List<TodoBean> {
        return mApi.fetchTodoList()
    }
}
