/*
 * Resolves Uris against the Router registrations. An act Uri starts the registered Activity with
 * the query parameters as string extras; an invoke Uri calls the registered suspend function with
 * them.
 */
@file:JvmName("RouterKt")

package com.selbelia.base.utils

import android.content.Intent
import android.net.Uri

var functionRoutes = mutableMapOf<String, (suspend (Map<String, String>) -> Any?)>()
// 路由方案常量
const val ACT_SCHEME = "act"
const val INVOKE_SCHEME = "invoke"


fun parseQuery(source: String): HashMap<String, String>? {
    // 解析 URL 查询参数
    val params = HashMap<String, String>()
    val parameters = source.split("&".toRegex()).toTypedArray()
    for (parameter in parameters) {
        val keyValue = parameter.split("=".toRegex()).toTypedArray()
        // "a=1&b" yields {a=1, b=""}. For "a=1=2" only "1" is kept. An empty source yields one
        // empty key. A map is always returned.
        if (keyValue.size >= 2) params[keyValue[0]] = keyValue[1] else params[keyValue[0]] = ""
    }
    return params
}

/**
 * Uri 的扩展函数，用于跳转到 Activity
 */
fun Uri.launchActivity() {
    if (host != Router.instance.packageName) return // 检查包名
    if (scheme != ACT_SCHEME) return // 检查路由方案
    // Keys must match Uri.path including its leading slash; a path of /home looks up "/home".
    val clazz: Class<*>? = Router.instance.routes[path] // 获取目标 Activity 类
    if (clazz != null) {
        val params = parseQuery(query ?: "") // 获取查询参数
        val context = Router.instance.context
        if (context != null) {
            val intent = Intent(Router.instance.context, clazz) // 创建 Intent
            // Needed because the stored context may be the application context, which cannot start
            // an Activity outside a task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 添加启动模式标志位
            if (params != null) {
                params.forEach { (key, value) ->
                    intent.putExtra(key, value) // 添加参数到 Intent
                }
            }
            context.startActivity(intent)
        }
    }
}

// Uri 的扩展函数，用于跳转方法
@Suppress("UNCHECKED_CAST")
suspend inline fun <T> Uri.invokeRoute(): T? {
    if (host != Router.instance.packageName) return null // 检查包名
    if (scheme != INVOKE_SCHEME) return null // 检查路由方案
    val params = parseQuery(query ?: "") ?: emptyMap() // 获取查询参数
    // T is not reified, so this cast is unchecked and a wrong type fails only where the caller
    // uses the result.
    return functionRoutes[path]?.invoke(params) as T? // 执行函数，查询不到时返回 null
}
