/*
 * Wraps a Retrofit-created ServiceApi so callers get suspend functions for questions, feedback,
 * session history and service details. Each method passes its arguments unchanged to one API call
 * and returns that call's result.
 */
package com.selbelia.hrplus.service.repository

import com.selbelia.hrplus.common.bean.ListBean
import com.selbelia.hrplus.service.api.ServiceApi
import com.selbelia.hrplus.service.bean.AnswerBean
import com.selbelia.hrplus.service.bean.AskReq
import com.selbelia.hrplus.service.bean.HistoryBean
import com.selbelia.hrplus.service.bean.HistoryDetailBean
import com.selbelia.hrplus.service.bean.LikeReq
import com.selbelia.hrplus.service.bean.ReqRecord
import com.selbelia.hrplus.service.bean.ServiceNumBean
import retrofit2.Retrofit

class ServiceRepository(val retrofit: Retrofit) {

    /**
     * The proxy is built once, when the repository is constructed, so every method below uses the
     * same instance.
     */
    val mApi = retrofit.create(ServiceApi::class.java)

    suspend fun postRecord(req: ReqRecord?) = mApi.addHistoryMessage(req)

    suspend fun ask(req: AskReq): AnswerBean = mApi.askQuestion(req)

    suspend fun getHistoryDetails(sids: String?): List<HistoryDetailBean> = mApi.getSessionMessages(sids)

    suspend fun getHistory(pageNo: Int?, serviceCode: String?): ListBean<HistoryBean> = mApi.getHistoryList(pageNo,serviceCode)

    suspend fun getServiceNum(appCode: String?,serviceCode: String?): ServiceNumBean = mApi.getServiceDetail(appCode,serviceCode)

    /**
     * Returns the same ServiceNumBean type as getServiceNum, but looks it up by csId, cmId and
     * appCode through getWelcome.
     */
    suspend fun getCsServiceNum(csId: String?,cmId: String?, appCode: String?): ServiceNumBean = mApi.getWelcome(csId, cmId, appCode)

    suspend fun like(body: LikeReq?) = mApi.submitFeedback(body)

}
