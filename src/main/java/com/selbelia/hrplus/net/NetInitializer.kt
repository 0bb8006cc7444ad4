/*
 * Registers the app's networking objects in a dependency module when AndroidX Startup runs this
 * initializer. It creates one OkHttpClient with a fixed chain of interceptors, two Retrofit
 * instances that share that client and one Gson, the Gson itself, and a debug flag. Each Retrofit
 * gets its client and converter through get(), so nothing is built until a Retrofit or client is
 * first requested.
 */
package com.selbelia.hrplus.net

import android.content.Context
import androidx.startup.Initializer
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.selbelia.hrplus.common.initializer.declareModule
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.utils.AppConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * 网络相关依赖注入初始化
 */
class NetInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initKoin(context)
    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    fun initKoin(context: Context) {
        declareModule {
            single<OkHttpClient> {
                OkHttpClient.Builder().apply {
                    connectTimeout(25, TimeUnit.SECONDS)
                    readTimeout(25, TimeUnit.SECONDS)
                    // Interceptors run in the order they are added: common headers first, then the
                    // injected interceptors, then SignInterceptor, which therefore receives the
                    // request with all earlier headers in place. The logger is added last, so it
                    // sees the final request.
                    addInterceptor(NetInterceptor())
                    InterceptorInject.interceptors.forEach {
                        addInterceptor(it)
                    }
                    addInterceptor(SignInterceptor())
                    val logger = HttpLoggingInterceptor { message ->
                        val length = message.length

                        // 每条打印的最大长度
                        var start = 0
                        // Messages are printed in 2000-character chunks. A 4500-character message
                        // prints 0–2000, 2000–4000, then 4000–4500 and returns. repeat(100) stops
                        // after 200,000 characters and drops the rest. An empty message prints one
                        // empty line.
                        var end = 2000

                        // 循环次数
                        repeat(100) {
                            if (length > end) {
                                SLog.d("okhttp", message.substring(start, end))
                                start = end
                                end += 2000
                            } else {
                                SLog.d("okhttp", message.substring(start, length))
                                return@HttpLoggingInterceptor
                            }
                        }
                    }.apply {
                        // BODY logs the headers and full bodies of both requests and responses.
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                    // 打印日志期间以请求路径命名当前线程, 便于区分日志
                    addInterceptor(Interceptor {
                        val name = Thread.currentThread().name
                        // A path of /api/user/info names the thread "api/user/info" while the
                        // logger runs. The old name is put back afterwards.
                        Thread.currentThread().name = it.request().url.pathSegments.joinToString("/")
                        val response = logger.intercept(it)
                        Thread.currentThread().name = name
                        response
                    })
                }.build()
            }
            // The qualified instance uses secondaryBaseUrl, so callers must ask for it with
            // NetUtils.secondaryQualifier. An unqualified lookup returns the baseUrl instance.
            single<Retrofit>(NetUtils.secondaryQualifier) {
                Retrofit.Builder()
                    .baseUrl(NetUtils.secondaryBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create(get()))
                    .client(get())
                    .build()
            }
            single<Retrofit> {
                Retrofit.Builder()
                    .baseUrl(NetUtils.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(get()))
                    .client(get())
                    .build()
            }
            single<Gson> {
                GsonFactory
                    .newGsonBuilder()
                    .create()
                    .apply {
                        // Resolving this singleton also makes GsonUtils use the same Gson.
                        GsonUtils.setGsonDelegate(this)
                    }
            }
            // factory rather than single, so each lookup reads AppConfig.debugFlag again.
            factory(named("isDebug")) {
                AppConfig.debugFlag
            }
        }
    }
}
