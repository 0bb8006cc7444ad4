/*
 * Drives a chat list in a RecyclerView through one MultiAdapter that combines reply, send,
 * question and waiting adapters, and turns HTML message text into trimmed spans whose link taps
 * are tracked and routed. New messages go in at index 0 and the list scrolls to position 0, while
 * further pages are appended at the far end. After every insert the day labels are recomputed over
 * the whole list. setupAdapters must run before the list can show anything, since it registers the
 * child adapters and attaches the combined one.
 */
package com.selbelia.hrplus.service

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.TimeUtils
import com.selbelia.hrplus.common.base.MultiAdapter
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.service.adapter.QuestionsAdapter
import com.selbelia.hrplus.service.adapter.ReplyAdapter
import com.selbelia.hrplus.service.adapter.SendAdapter
import com.selbelia.hrplus.service.adapter.WaitingAdapter
import com.selbelia.hrplus.service.bean.BaseMsg
import com.selbelia.hrplus.service.bean.LoadingMsg
import com.selbelia.hrplus.service.bean.ReplyMsgBean
import com.selbelia.hrplus.service.bean.SendMsgBean
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.utils.ext.ifTrueElse
import com.selbelia.hrplus.utils.ext.resString
import com.selbelia.resource.R
import net.nightwhistler.htmlspanner.HtmlSpanner

class ChatHelper(private val recyclerView: RecyclerView) {

    private val sendAdapterLazy = lazy { SendAdapter() }
    private val sendAdapter by sendAdapterLazy

    private val questionsAdapterLazy = lazy { QuestionsAdapter() }
    val questionsAdapter by questionsAdapterLazy

    private val replyAdapterLazy = lazy { ReplyAdapter() }
    val replyAdapter by replyAdapterLazy

    private val waitingAdapterLazy = lazy { WaitingAdapter() }
    private val waitingAdapter by waitingAdapterLazy

    private val multiAdapterLazy = lazy { MultiAdapter<BaseMsg>() }
    private val multiAdapter by multiAdapterLazy


    /**
     * With removeLoading true, any LoadingMsg is removed before the insert, so the new message
     * takes the placeholder's place at the top.
     */
    fun addMessage(data: BaseMsg, removeLoading: Boolean = true) {
        if (removeLoading) removeLoadingMsg()
        multiAdapter.addData(0, data)
        refreshTimeLabels()
        scrollToTopDeferred()
    }

    fun addMessages(data: List<BaseMsg>, removeLoading: Boolean = true) {
        if (removeLoading) removeLoadingMsg()
        multiAdapter.addData(0, data)
        refreshTimeLabels()
        scrollToTopDeferred()
    }

    /**
     * Adds at the end opposite new inserts, without removing the placeholder or scrolling.
     */
    fun appendMessages(data: List<BaseMsg>) {
        multiAdapter.addData(data)
        refreshTimeLabels()
    }

    /**
     * Only the first LoadingMsg found is removed, and nothing happens if none is present.
     */
    fun removeLoadingMsg() {
        val index = multiAdapter.data.indexOf(LoadingMsg)
        if (index >= 0) multiAdapter.removeAt(index)
    }

    /**
     * Walks the list in reverse, since new items sit at index 0, and groups it by calendar-day
     * string, so within each day the first message reached in that order gets showDay and the rest
     * get null.
     */
    fun refreshTimeLabels() {
        // Replies other than TYPE_WELCOME show no time and take no part in the day grouping
        val list = multiAdapter.data.filter {
            if (it is ReplyMsgBean && it.type != ReplyMsgBean.TYPE_WELCOME) {
                it.showTime = null
                false
            } else {
                true
            }
        }
        // Within each day only the first message of the group shows the day label
        list.reversed()
            .groupBy {
                // Messages with a null or non-positive time fall into the null group and keep
                // whatever showDay they already had.
                it.time?.takeIf { time -> time.toLong() > 0 }?.let { time ->
                    TimeUtils.millis2String(
                        time.toLong(),
                        "yyyy-" + resString(R.string.format_mmdd)
                    )
                }
            }
            .forEach { (day, msg) ->
                if (!day.isNullOrEmpty()) {
                    // substring(5) drops the four-digit year and its dash from the key, leaving
                    // the month-day part.
                    msg.withIndex().forEach { (index, bean) ->
                        bean.showDay = (index == 0).ifTrueElse(day.substring(5), null)
                    }
                }
            }
        // A full refresh is used because any row's labels may have changed.
        multiAdapter.notifyDataSetChanged()
    }

    fun setupAdapters() {
        multiAdapter.addAdapter(replyAdapter)
        multiAdapter.addAdapter(sendAdapter)
        multiAdapter.addAdapter(questionsAdapter)
        multiAdapter.addAdapter(waitingAdapter)
        recyclerView.adapter = multiAdapter
    }

    fun hasLoadingMsg(): Boolean {
        return multiAdapter.data.contains(LoadingMsg)
    }

    fun showLoadingMsg() {
        addMessage(LoadingMsg)
    }

    /**
     * The position is offset by headerLayoutCount because adapter positions count header rows
     * ahead of data items.
     */
    fun refreshMessage(bean: BaseMsg?) {
        val index = multiAdapter.data.indexOfFirst { it.id == bean?.id }
        if (index >= 0) multiAdapter.notifyItemChanged(index + multiAdapter.headerLayoutCount)
    }

    fun setSendListener(listener: (SendMsgBean) -> Unit) {
        sendAdapter.setOnRetryListener(listener)
    }


    fun markSendFailed(bean: SendMsgBean?) {
        val index = multiAdapter.data.indexOfFirst { it.id == bean?.id }
        // The matched item is flagged only if it is a SendMsgBean, but its row is redrawn either
        // way.
        if (index >= 0) multiAdapter.data.getOrNull(index).apply {
            (this as? SendMsgBean)?.sendFailed = true
            multiAdapter.notifyItemChanged(index + multiAdapter.headerLayoutCount)
        }
    }

    fun scrollToTopDeferred() {
        // Posting defers the scroll until after work already queued on the view, such as layout
        // from the data change; layout managers that are not LinearLayoutManager are skipped.
        recyclerView.post { (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPosition(0) }
    }

    companion object {
        private fun openLink(link: String) {
            var realLink = link
            kotlin.runCatching { realLink = EncodeUtils.urlDecode(link) }
            StatisticUtil.trackEvent(
                "knowledge_click",
                mapOf("click_name" to "click_link", "url" to realLink)
            )
            if (realLink.startsWith("lark://")) {
                StatisticUtil.trackEvent(
                    "knowledge_click",
                    mapOf("click_name" to "click_manual_link", "url" to realLink)
                )
            }
            RouterUtils.go(realLink)
        }

        /**
         * Parses the HTML with link taps sent to openLink, then trims spaces and newlines: start
         * moves right until a non-matching char, then end moves left. For two spaces, hi and a
         * newline (length 5), start stops at 2 and end at 3, giving hi; null or all-blank content
         * yields an empty sequence.
         */
        fun formatContent(content: String?): CharSequence {
            val charSequence =
                HtmlSpanner { s -> openLink(s) }.fromHtml(content ?: "")
            // Trim leading and trailing spaces and line breaks
            var start = 0
            val chars = arrayOf(' ', '\n')
            var end = charSequence.length - 1
            var trimming = false
            while (start <= end) {
                val index = if (!trimming) start else end
                val match = charSequence[index] in chars
                if (!trimming) {
                    if (!match) trimming = true else start++
                } else {
                    if (match) end-- else break
                }
            }
            return charSequence.subSequence(start, end + 1)
        }
    }
}
