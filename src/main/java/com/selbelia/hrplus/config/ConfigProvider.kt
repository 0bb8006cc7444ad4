/*
 * A configuration source that Config selects by its class's Name annotation.
 */
package com.selbelia.hrplus.config

interface ConfigProvider {
    /**
     * Runtime retention lets Config read key and save by reflection.
     */
    @Target(AnnotationTarget.CLASS)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Name(val key: String, val save: Boolean = true)

    /**
     * 获取配置
     */
    suspend fun getConfig(vararg arg: Any): String?
}
