/*
 * Retrofit endpoint that POSTs one statistic JSON body; StatisticRepository calls it.
 */
package com.selbelia.hrplus.statistic

import com.google.gson.JsonElement
import retrofit2.http.Body
import retrofit2.http.POST

interface StatisticApi {

    @POST("galaxy/mobile/app/click")
    suspend fun postClick(@Body json: JsonElement): Any

}
