package com.selbelia.hrplus.home.todo.bean

/**
 * Every field is nullable, so callers must tolerate absent values.
 */
data class TodoBean(
    val appName: String? = null,
    val showTime: String?= null,
    val taskId: String?= null,
    val titleName: String?= null,
    val createTime: String?= null,
    val initiatorName: String?= null
)
