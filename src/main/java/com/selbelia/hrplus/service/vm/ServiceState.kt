/*
 * Holds the service screen state in one data class, where each request starts as
 * Async.Uninitialized.
 */
package com.selbelia.hrplus.service.vm

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.service.bean.AnswerBean
import com.selbelia.hrplus.service.bean.BaseMsg
import com.selbelia.hrplus.service.bean.HistoryBean
import com.selbelia.hrplus.service.bean.SendMsgBean
import com.selbelia.hrplus.service.bean.ServiceNumBean

data class ServiceState(
    val welcome: Async<ServiceNumBean> = Async.Uninitialized,
    val reply: Pair<SendMsgBean?, Async<AnswerBean>> = null to Async.Uninitialized,
    val like: Async<Any> = Async.Uninitialized,
    val history: Async<List<BaseMsg>> = Async.Uninitialized,
    val historyListPair: Pair<Int, MutableList<HistoryBean>> = 0 to arrayListOf(),
    val index: Int = 0
)
