package com.selbelia.hrplus.home.todo

import com.selbelia.hrplus.home.todo.bean.TodoBean
import retrofit2.http.GET
import retrofit2.http.Query

interface TodoApi {

    /**
     * A null appName or id leaves that query parameter out of the request.
     */
    @GET("galaxy/mobile/todo/task/info/get")
    suspend fun fetchTaskInfo(
        @Query("fdAppName") appName: String?,
        @Query("fdId") id: String?
    ): String?
    @GET("galaxy/mobile/todo/query")
    suspend fun fetchTodoList(): List<TodoBean>
}
