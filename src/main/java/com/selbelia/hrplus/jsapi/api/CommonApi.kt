/*
 * Retrofit service that POSTs a body to a URL given per call and returns the decoded response as a
 * nullable map.
 */
package com.selbelia.hrplus.jsapi.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface CommonApi {

    /**以 POST 方式请求指定 URL*/
    @POST
    suspend fun postToUrl(@Url url: String, @Body body: RequestBody): Map<String, Any>?
}
