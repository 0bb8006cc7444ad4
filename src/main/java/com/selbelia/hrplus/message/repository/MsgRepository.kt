package com.selbelia.hrplus.message.repository

import com.selbelia.hrplus.message.api.MsgApi
import com.selbelia.hrplus.message.bean.AccountMsgBean
import com.selbelia.hrplus.message.bean.MsgPageBean
import com.selbelia.hrplus.message.bean.MsgPageReq
import com.selbelia.hrplus.utils.BadgeUtils
import com.selbelia.hrplus.utils.LiveDataBus
import retrofit2.Retrofit

class MsgRepository(private val retrofit: Retrofit) {

    private val mApi by lazy { retrofit.create(MsgApi::class.java) }

    /**
     * 消息号列表；其未读数之和即消息角标，同步到桌面角标与首页消息 Tab
     */
    suspend fun getMsgList(): List<AccountMsgBean> = (mApi.fetchGroupList() ?: emptyList()).also { list ->
        BadgeUtils.setBadgeCount(BadgeUtils.TAG_MSG, list.sumOf { it.unreadCount ?: 0 })
        LiveDataBus.get().with("main_msg_count").postValue(BadgeUtils.msgCount)
    }

    suspend fun queryMsgPage(req: MsgPageReq): MsgPageBean = mApi.fetchMsgPage(req)

    suspend fun setAllRead(groupType: Int?): Boolean = mApi.readAll(groupType)

    suspend fun setMsgRead(req: MsgPageReq): Boolean = mApi.deleteGroup(req)

    suspend fun readMsg(msgId: String?, groupType: String?): String = mApi.readMsg(msgId, groupType)
}
