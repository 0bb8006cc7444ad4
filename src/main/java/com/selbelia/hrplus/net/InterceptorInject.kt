package com.selbelia.hrplus.net

import okhttp3.Interceptor

/**
 * 在 OkHttpClient 创建前注入的额外拦截器（由 Application 添加，NetInitializer 使用）
 */
object InterceptorInject {
    val interceptors = mutableListOf<Interceptor>()

    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }
}
