/*
 * Registers face networking in Koin: a new FaceNetModel on each request and one shared
 * FaceUrlService.
 */
package com.selbelia.face.net

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val faceNetModule = module {
    factory { FaceNetModel() }
    single { get<Retrofit>(named("cloudshield")).create(FaceUrlService::class.java) }
}
