package com.selbelia.hrplus.message.api

import com.selbelia.hrplus.message.bean.AccountMsgBean
import com.selbelia.hrplus.message.bean.MsgPageBean
import com.selbelia.hrplus.message.bean.MsgPageReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 消息接口
 */
interface MsgApi {

    /** 消息号列表（各自的未读数与最新消息） */
    @GET("galaxy/mobile/message/group/list")
    suspend fun fetchGroupList(): List<AccountMsgBean>?

    /** 某一消息号的消息分页 */
    @POST("galaxy/mobile/message/page")
    suspend fun fetchMsgPage(@Body body: MsgPageReq): MsgPageBean

    /** 全部已读；groupType 为空时所有消息号都已读 */
    @POST("galaxy/mobile/message/read/all")
    suspend fun readAll(@Query("groupType") groupType: Int?): Boolean

    /** 删除消息号（其全部消息） */
    @POST("galaxy/mobile/message/delete")
    suspend fun deleteGroup(@Body body: MsgPageReq): Boolean

    /** 读一条消息，返回其页面地址（待办消息） */
    @GET("galaxy/mobile/message/read")
    suspend fun readMsg(@Query("msgId") msgId: String?, @Query("groupType") groupType: String?): String
}
