/*
 * Looks up configuration values by name from providers found through the Router service lookup,
 * picking the provider whose Name annotation key equals the name. When that annotation's save flag
 * is set, a non-null value is written to DataStoreUtils under a prefixed key and the name is
 * marked in configInitMap. Later calls then return the stored value without asking the provider,
 * until resetConfigInit clears the mark.
 */
package com.selbelia.hrplus.config

import com.sankuai.waimai.router.Router
import com.selbelia.hrplus.storage.DataStoreUtils
import java.util.Collections
import java.util.HashMap

object Config {
    private const val KEY_PREFIX = "config__"

    /**
     * Resolved once, on first use, then reused for every lookup.
     */
    private val providers: List<ConfigProvider> by lazy {
        Router.getAllServices(ConfigProvider::class.java)
    }
    /**
     * 缓存是否已获取过配置
     * key 是配置名称 name
     */
    private val configInitMap: MutableMap<String, Boolean> =
        Collections.synchronizedMap(HashMap<String, Boolean>())

    suspend fun getConfig(name: String?, vararg arg: Any): String? {
        val configName = name ?: return null

        var providerAnnotation: ConfigProvider.Name? = null
        // The lambda overwrites providerAnnotation for each candidate it checks, so it ends up
        // holding the annotation of the matched provider.
        val provider = getProviders().find { input ->
            providerAnnotation =
                input::class.java.getAnnotation(ConfigProvider.Name::class.java)
            providerAnnotation?.key == configName
        }
        val notNullProvider = provider ?: return null
        providerAnnotation = providerAnnotation ?: run {
            notNullProvider::class.java.getAnnotation(
                ConfigProvider.Name::class.java
            )
        }
        if (providerAnnotation == null) {
            return null
        }
        var cacheConfig: String?
        if (providerAnnotation!!.save && configInitMap[configName] == true) {
            // The stored value is read only after this process has fetched and marked the name; a
            // null stored value falls through to the provider.
            cacheConfig = DataStoreUtils.get(KEY_PREFIX + configName, null)
            if (cacheConfig != null) {
                return cacheConfig
            }
        }
        val config = notNullProvider.getConfig(*arg)
        // A null result is neither stored nor marked, so the next call asks the provider again.
        if (config != null && providerAnnotation!!.save) {
            cacheConfig = config
            DataStoreUtils.put(KEY_PREFIX + configName, cacheConfig)
            configInitMap[configName] = true
        }

        return config
    }

    @JvmName("providerList")
    private fun getProviders(): List<ConfigProvider> {
        return providers
    }


    /**
     * The stored value stays, but the next getConfig queries the provider and overwrites it only
     * if the result is non-null.
     */
    fun resetConfigInit(name: String?) {
        if (name == null) return
        configInitMap.remove(name)
    }

}
