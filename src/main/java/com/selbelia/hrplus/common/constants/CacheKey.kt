/*
 * Constant string keys for the home and my-apps cache entries.
 */
package com.selbelia.hrplus.common.constants

/**
 * 存储具体支持的组件在这里
 */
object CacheKey {

    const val homeKey = "home"

    const val myAppsKey = "myApps"

}
