package com.selbelia.cloudshield.net

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * 提供 MainModel, 以及基于名为 cloudshield 的 Retrofit 实例创建的 UrlService
 */
val appNetModule = module {
    // Each injection gets a new MainModel.
    factory { MainModel() }
    // Needs a Retrofit registered under "cloudshield"; one service is shared.
    single { get<Retrofit>(named("cloudshield")).create(UrlService::class.java) }
}
