/*
 * Works as a zero-argument function, so the Koin lookup of UrlService is deferred until invoke is
 * called. Each call repeats the lookup rather than caching a result, and the return type is Any,
 * so callers must cast it.
 */
package com.selbelia.cloudshield.net

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * 获取 UrlService 实例：作用域组件从自身作用域获取，否则从根作用域获取
 */
class UrlServiceInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any {
    override operator fun invoke(): Any = (
            if (component is KoinScopeComponent) component.scope
            else component.getKoin().scopeRegistry.rootScope
            )
        .get<UrlService>(UrlService::class, qualifier, parameters)
}
