/*
 * Sends each message action's repository call through then, with a copy into the matching MsgState
 * field. Two data sources feed the paged lists.
 */
package com.selbelia.hrplus.message.vm

import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.common.widget.LoadContainer
import com.selbelia.hrplus.message.bean.AccountMsgBean
import com.selbelia.hrplus.message.bean.MsgPageReq
import com.selbelia.hrplus.message.repository.MsgRepository
import com.selbelia.hrplus.utils.BadgeUtils
import com.selbelia.hrplus.utils.LiveDataBus

class MsgViewModel(private val repository: MsgRepository)
    :BaseViewModel<MsgState>(MsgState()){

    /**
     * Pairs the repository's success flag with the bean; a null bean sends a null groupType.
     */
    fun markRead(bean: AccountMsgBean?)=then({
        repository.setAllRead(bean?.groupType).apply {
            if (this) {
                // without a bean the badge is reset, otherwise the bean's unread count is taken off
                if (bean == null) {
                    BadgeUtils.setBadgeCount("msg", 0)
                } else {
                    // An unreadCount of 3 subtracts 3, and a null count subtracts 0.
                    BadgeUtils.addBadge("msg", -(bean.unreadCount ?: 0))
                }
                // Posted only on success, so a failed call leaves the badge untouched.
                LiveDataBus.get().with("main_msg_count").postValue(BadgeUtils.msgCount)
            }
        } to bean
    },{copy(readed = it)})

    fun delete(bean: AccountMsgBean?)=then({
        // Only the first flow entry's id is sent; an empty list sends null.
        repository.setMsgRead(MsgPageReq(bean?.groupType,bean?.messageFlowList?.firstOrNull()?.id)) to bean
    },{copy(delete = it)})

    fun getTodoUrl(msgId:String?,groupType:String?)=then({
        repository.readMsg(msgId,groupType)
    },{copy(todoUrl = it)})

    val msgDs= object :LoadContainer.DataSource{
        override suspend fun loadData(pageIndex: Int, vararg params: Any?): List<Any> {
            // The first param must be a MsgPageReq, and its page is overwritten with pageIndex.
            return (params.getOrNull(0) as MsgPageReq).apply { page = pageIndex }.let {
                repository.queryMsgPage(it).content ?: listOf()
            }
        }
    }

    val dataSource= object :LoadContainer.DataSource{
        override suspend fun loadData(pageIndex: Int, vararg params: Any?): List<Any> {
            // Ignores pageIndex, so every page gets the same list.
            return repository.getMsgList()
        }
    }
}
