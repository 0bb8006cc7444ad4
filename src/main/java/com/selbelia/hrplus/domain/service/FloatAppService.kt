/*
 * Defines operations on floating app entries, with a companion object that forwards each call to
 * the implementation that Router registers under "default". Callers go through FloatAppService
 * directly, and each method looks the service up again. When nothing is registered, unit calls do
 * nothing, and hasFloat and insertFloatApp return false.
 */
package com.selbelia.hrplus.domain.service

import com.sankuai.waimai.router.Router

interface FloatAppService {

    fun hideFloat()
    fun refreshFloat()

    fun setFloatNum(num : Int)

    suspend fun hasFloat(clientId : String) : Boolean

    suspend fun deleteFloatApp(clientId : String)

    suspend fun deleteAllFloatApp()

    suspend fun insertFloatApp(clientId : String,title: String, url: String, appIcon: String?) : Boolean

    companion object : FloatAppService {
        override fun hideFloat() {
            // A null lookup turns the call into a no-op, and the same holds for every unit method
            // below.
            val service: FloatAppService? = Router.getService(FloatAppService::class.java, "default")
            service?.hideFloat()
        }

        override fun refreshFloat() {
            val service: FloatAppService? = Router.getService(FloatAppService::class.java, "default")
            service?.refreshFloat()
        }

        override fun setFloatNum(num: Int) {
            val service: FloatAppService? = Router.getService(FloatAppService::class.java, "default")
            service?.setFloatNum(num)
        }

        override suspend fun hasFloat(clientId: String): Boolean {
            val service: FloatAppService? = Router.getService(FloatAppService::class.java, "default")
            // The result is false both when no entry matches and when no service is registered.
            return service?.hasFloat(clientId) ?: false
        }

        override suspend fun deleteFloatApp(clientId: String) {
            val service: FloatAppService? = Router.getService(FloatAppService::class.java, "default")
            service?.deleteFloatApp(clientId)
        }

        override suspend fun deleteAllFloatApp() {
            val service: FloatAppService? = Router.getService(FloatAppService::class.java, "default")
            service?.deleteAllFloatApp()
        }

        override suspend fun insertFloatApp(
            clientId: String,
            title: String,
            url: String,
            appIcon: String?
        ): Boolean {
            val service: FloatAppService? = Router.getService(FloatAppService::class.java, "default")
            // A false result covers both a missing service and a rejection by the implementation,
            // and callers cannot tell the two apart.
            return service?.insertFloatApp(clientId,title,url,appIcon) ?: false
        }

    }
}
