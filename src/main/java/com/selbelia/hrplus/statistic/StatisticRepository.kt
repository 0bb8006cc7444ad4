/*
 * Sends statistic payloads through a StatisticApi that is created lazily on first use. report
 * launches a GlobalScope coroutine that looks up the repository from Koin and posts the payload.
 * Any exception is swallowed, including a missing Koin definition.
 */
package com.selbelia.hrplus.statistic

import com.google.gson.JsonElement
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class StatisticRepository(private val retrofit: Retrofit) {

    companion object {
        fun report(json: JsonElement) {
            GlobalScope.launch {
                try {
                    // The lookup runs on every call, so reports can only succeed after
                    // StatisticInit has declared its module.
                    val repo = GlobalContext.get().get<StatisticRepository>()
                    repo.sendReport(json)
                } catch (e: Exception) {
                    // 上报失败时忽略
                }
            }
        }
    }

    private val apiLazy = lazy {
        retrofit.create(StatisticApi::class.java)
    }

    fun getApi(): StatisticApi = apiLazy.value

    suspend fun sendReport(json: JsonElement) = getApi().postClick(json)

}
