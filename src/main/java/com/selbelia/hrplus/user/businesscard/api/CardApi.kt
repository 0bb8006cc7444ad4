package com.selbelia.hrplus.user.businesscard.api

import com.selbelia.hrplus.common.bean.PageModel
import com.selbelia.hrplus.user.businesscard.bean.CardBean
import com.selbelia.hrplus.user.businesscard.bean.CardReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 名片 API。
 *
 * 接口前缀：/card
 */
interface CardApi {

    /** 分页查询名片 */
    @POST("card/query-by-page")
    suspend fun queryByPage(@Body req: CardReq?): PageModel<CardBean?>?

    /** 新建名片 */
    @POST("card/add")
    suspend fun addCard(@Body card: CardBean?): CardBean?

    /** 按 code 删除名片 */
    @GET("card/delete")
    suspend fun deleteCard(@Query("code") code: String?): Boolean?
}
