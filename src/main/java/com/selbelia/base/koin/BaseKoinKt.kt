/*
 * Defines a Koin module that builds the HTTP stack. An OkHttpClient adds auth, device and language
 * headers to every request and, in verbose mode, logs full bodies. A Retrofit instance uses that
 * client and the environment base URL, and BaseUrlService is created from that Retrofit. The
 * client and the Retrofit share one qualifier, and Koin tells them apart by their types. Each
 * singleton is built the first time it is resolved.
 */
package com.selbelia.base.koin

import com.selbelia.base.net.BaseUrlService
import com.selbelia.base.utils.getEnvironmentUrl
import com.selbelia.base.utils.getLanguage
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.MPaasService
import com.selbelia.hrplus.domain.service.SLog
import okhttp3.logging.HttpLoggingInterceptor
import com.selbelia.hrplus.utils.AppConfig
import com.selbelia.hrplus.utils.Logger
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

const val okhttpTag = "okhttp"

/**
 * Qualifier shared by the client and Retrofit definitions below.
 */
const val cloudshieldQualifier = "cloudshield"

/**
 * 用于管理初始化时的单例对象
 */
val netModule = module {
    // Koin resolves this by the OkHttpClient type plus the qualifier.
    single(named(cloudshieldQualifier)) {
        val logger = { msg: String ->
            SLog.i("okhttp", msg)
        }
        OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .addInterceptor {
                // Header values are read again for each request, so token or language changes
                // apply without rebuilding the client; header() replaces any same-named value the
                // caller set.
                val newRequest = it.request().newBuilder()
                    .header("Content-Type", "application/json; charset=utf-8")
                    .header("Accept-Charset", "UTF-8")
                    .header("token", LoginService.getTokenSync())
                    .header("dvid", MPaasService.getDeviceId())
                    .header("x-lang", getLanguage())
                    .header("Device-Type", "ANDROID")
                    .build()
                SLog.d("okhttp", "Koin_test-->oldUrl=${newRequest.url}")
                it.proceed(newRequest)
            }.let { builder ->
                if (AppConfig.verbose) {
                    val interceptor = HttpLoggingInterceptor { message ->
                        // 按2000字符分段输出
                        val stringLength = message.length
                        // Splits output into 2000-character pieces: a 4500-character message logs
                        // [0,2000), [2000,4000), then [4000,4500). At most 100 full pieces
                        // (200,000 characters) are logged, and anything past that is dropped.
                        var start = 0
                        var end = 2000
                        var i = 0
                        while (i < 100) {//最多100个循环
                            if (stringLength > end) {
                                Logger.logDebug("okhttp", message.substring(start, end))
                                i++
                                start = end
                                end += 2000
                            } else {
                                Logger.logDebug("okhttp", message.substring(start, stringLength))
                                break
                            }
                        }
                    }

                    // BODY level logs request and response lines, headers and full bodies.
                    interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                    // This interceptor is added after the header one, so the logged request
                    // already carries those headers.
                    builder.addInterceptor(interceptor)
                }
                builder
            }
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    single(named(cloudshieldQualifier)) {
        // The base URL is read once, when Retrofit is first created; get() resolves the client
        // above by its type and the shared qualifier.
        Retrofit.Builder()
            .baseUrl(getEnvironmentUrl())
            .client(get(named(cloudshieldQualifier)))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    // This definition has no qualifier, so callers inject BaseUrlService by type alone.
    single<BaseUrlService> { get<Retrofit>(named(cloudshieldQualifier))
        .create(BaseUrlService::class.java) }
}
