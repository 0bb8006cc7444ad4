/*
 * Supplies the helper config as the isHelp value fetched from the Koin-registered
 * ServiceRepository.
 */
package com.selbelia.hrplus.service

import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.config.ConfigProvider
import com.selbelia.hrplus.service.repository.ServiceRepository
import org.koin.core.context.GlobalContext

@ConfigProvider.Name(key = "helper")
@RouterService(interfaces = [ConfigProvider::class], singleton = true)
class HelperConfigProvider : ConfigProvider {

    override suspend fun getConfig(vararg args: Any): String? {
        return try {
            val data = GlobalContext.get().get<ServiceRepository>().getServiceNum(null, null)
            data.isHelp
        }catch (e : Exception) {
            null
        }
    }
}
