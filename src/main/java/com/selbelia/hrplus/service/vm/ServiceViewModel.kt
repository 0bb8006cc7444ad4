/*
 * Sends chat questions, satisfaction ratings, welcome lookups and history requests to the
 * repository, with each public method handing its call to then. Where a reducer block is given, it
 * copies the result into ServiceState. History paging depends on the page number and cached list
 * in historyListPair plus the read position in index, which successive loadHistory calls advance.
 */
package com.selbelia.hrplus.service.vm

import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.service.bean.AskReq
import com.selbelia.hrplus.service.bean.HistoryDetailBean
import com.selbelia.hrplus.service.bean.LikeReq
import com.selbelia.hrplus.service.bean.QuestionMsgBean
import com.selbelia.hrplus.service.bean.ReqRecord
import com.selbelia.hrplus.service.bean.SendMsgBean
import com.selbelia.hrplus.service.bean.BaseMsg
import com.selbelia.hrplus.service.repository.ServiceRepository
import com.selbelia.hrplus.utils.ext.intOrDefault

class ServiceViewModel(private val repository: ServiceRepository) : BaseViewModel<ServiceState>(
    ServiceState()
) {


    fun ask(csId: String?, serviceCode: String?, bean: SendMsgBean) = then({
        repository.ask(AskReq(csId, bean.id, serviceCode, bean.content))
    }) {
        // Pairs the sent message with the response so observers can tell which message the reply
        // answers.
        copy(reply = bean to it)
    }

    fun like(csId: String?, cmId: String?, satisfaction: String?, serviceCode: String?, mid: String? = null) = then({
        repository.like(LikeReq(csId, cmId, mid, serviceCode, satisfaction))
    }) {
        copy(like = it)
    }

    fun addHistory(bean: QuestionMsgBean, sendId: String?, recvId: String?, sid: String?) = then({
        val list = mutableListOf<HistoryDetailBean>()
        // Records the question and its answer as two entries under the same sid: one from sendId
        // with type H, one from recvId with type RK.
        list.add(HistoryDetailBean(sendId, null, null, sid, "H", msg = bean.name))
        list.add(HistoryDetailBean(recvId, null, null, sid, "RK", msg = bean.answer))
        repository.postRecord(ReqRecord(list))
    })

    fun loadWelcome(csId: String?, cmId: String?, appCode: String?) = then({
        repository.getCsServiceNum(csId, cmId, appCode)
    }) {
        copy(welcome = it)
    }



    fun loadHistory(serviceCode: String?, avatar: String?, sid: String?) = then({

        // Fetch the next page only once every cached history entry has been consumed
        if (state.index >= state.historyListPair.second.size) {
            // Fetches the page numbered by historyListPair.first, drops entries whose csId equals
            // sid, and appends them to the existing list in place.
            state.historyListPair.second.addAll(repository.getHistory(state.historyListPair.first, serviceCode).list?.filter { sid!= it.csId }
                .orEmpty())
            // Advances the page number even when the fetched page was empty.
            setState {
                copy(historyListPair = state.historyListPair.first + 1 to state.historyListPair.second)
            }
        }

        var count = 0
        var appendIndex = state.index
        val builder = StringBuilder()
        for (chat in state.historyListPair.second.drop(state.index)) {
            count += chat.mcnt.intOrDefault(1) + count
            builder.append(chat.csId + ",")
            appendIndex++
            if (count > 10) {
                break
            }
        }
        // Saves the resume point so the next call starts after the last included entry.
        setState {
            copy(index = appendIndex)
        }
        // dropLast removes the trailing comma, leaving a comma-separated list of csIds.
        val details = repository.getHistoryDetails(builder.dropLast(1).toString())
        val temp = mutableListOf<BaseMsg>()
        // Each detail expands into its messages with the given avatar, and they are flattened in
        // order.
        for (detail in details) {
            temp.addAll(detail.toMsg(avatar))
        }
        temp.toList()
    }) {
        copy(history = it)
    }


}
