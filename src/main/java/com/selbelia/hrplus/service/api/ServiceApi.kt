package com.selbelia.hrplus.service.api

import com.selbelia.hrplus.common.bean.ListBean
import com.selbelia.hrplus.service.bean.AnswerBean
import com.selbelia.hrplus.service.bean.AskReq
import com.selbelia.hrplus.service.bean.HistoryBean
import com.selbelia.hrplus.service.bean.HistoryDetailBean
import com.selbelia.hrplus.service.bean.LikeReq
import com.selbelia.hrplus.service.bean.ReqRecord
import com.selbelia.hrplus.service.bean.ServiceNumBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 功 能:客服接口
 */
interface ServiceApi {
    /**
     * 获取欢迎语
     */
    @GET("ics/api/dialogue/welcome")
    suspend fun getWelcome(
        @Query("csId") csId: String?,
        @Query("cmId") cmId: String?,
        @Query("appCode") appCode: String?,
    ):ServiceNumBean

    /**
     * 提问
     */
    @POST("ics/api/dialogue/question")
    suspend fun askQuestion(
        @Body body: AskReq
    ): AnswerBean

    /**
     * 点赞
     */
    @POST("ics/api/dialogue/question/feedback")
    suspend fun submitFeedback(
        @Body body: LikeReq?
    ): Any

    /**
     * 新增消息接口
     */
    @POST("ics/api/dialogue/history/message/add")
    suspend fun addHistoryMessage(
        @Body body: ReqRecord?
    ): Any

    /**
     * 查询历史会话
     */
    @GET("ics/api/dialogue/history/session")
    suspend fun getHistoryList(
        @Query("pageNo") pageNo: Int?,
        @Query("serviceCode") serviceCode: String?,
        @Query("type") type: String? = "PCS",
    ):ListBean<HistoryBean>

    /**
     * 查询历史会话消息
     */
    @GET("ics/api/dialogue/history/session/message")
    suspend fun getSessionMessages(
        @Query("sids") sids: String?
    ):List<HistoryDetailBean>

    /**
     * 获取服务详情
     */
    @GET("ics/api/dialogue/service")
    suspend fun getServiceDetail(
        @Query("appCode") appCode: String? = null,
        @Query("serviceCode") serviceCode: String? = null
    ):ServiceNumBean

}
