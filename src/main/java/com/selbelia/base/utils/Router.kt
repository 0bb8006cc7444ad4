/*
 * Holds one process-wide Router that maps route paths to Activity classes, and maps paths to
 * suspend functions through the top-level functionRoutes map. configure must run first: it stores
 * the context and package name that the Uri extensions check the host against, then runs the
 * registration block with the Router as receiver.
 */
package com.selbelia.base.utils

import android.content.Context

class Router {
    companion object {
        // 延迟初始化的单例实例
        @JvmStatic
        val instance: Router by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Router() }
    }

    var packageName: String? = null
    var context: Context? = null
    var routes: MutableMap<String, Class<out Any>> = mutableMapOf()

    // 配置应用上下文和路由
    fun configure(context: Context, build: Router.() -> Unit) {
        this.context = context
        this.packageName = context.applicationInfo.packageName
        build(this)
    }

    // 添加路由
    fun addRoute(pair: Pair<String, Class<out Any>>) {
        routes[pair.first] = pair.second
    }

    // 一元运算符，用于简化页面路由注册
    operator fun Pair<String, Class<out Any>>.unaryPlus() {
        addRoute(this)
    }

    // 一元运算符，用于简化方法路由注册
    @JvmName("unaryPlusStringAny")
    operator fun Pair<String, suspend (Map<String, String>) -> Any?>.unaryPlus() {
        functionRoutes[first] = second
    }
}
