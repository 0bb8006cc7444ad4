/*
 * Runs a chat screen for a bot-style service. Loading asks for a welcome message, and the user
 * then sends typed text or taps suggested questions; replies, history and like/dislike feedback
 * all go through ServiceViewModel. ChatActivity observes the view model's welcome, reply and
 * history states in initData and turns each result into calls on a ChatHelper built around the
 * RecyclerView. The welcome result is kept in serviceNum, and later asks, history loads and likes
 * read its code and botUrl, so until a welcome succeeds those calls get null values.
 */
package com.selbelia.hrplus.service.ui

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onFailed
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.base.showError
import com.selbelia.hrplus.common.widget.MyClassicsHeader
import com.selbelia.hrplus.message.databinding.MessageActivityChatBinding
import com.selbelia.hrplus.service.ChatHelper
import com.selbelia.hrplus.service.bean.QuestionMsgListBean
import com.selbelia.hrplus.service.bean.SendMsgBean
import com.selbelia.hrplus.service.bean.ServiceNumBean
import com.selbelia.hrplus.service.vm.ServiceState
import com.selbelia.hrplus.service.vm.ServiceViewModel
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.utils.SnowFlake
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.bind
import com.selbelia.hrplus.utils.ext.intOrDefault
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.orDefaultText
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisibilityByFlag
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

@RouterUri(path = ["/message/chat", "aiChat"])
class ChatActivity : BaseActivity<MessageActivityChatBinding>(), KeyboardUtils.OnSoftInputChangedListener {
    /**
     * Read through bind with key "id" and a SnowFlake.nextId() default; every view-model call gets
     * mSessionId.toString(), so a null here would be sent as the text "null".
     */
    private val mSessionId: Long? by bind<Long>("id", SnowFlake.nextId())
    private val mAppCode: String? by bind<String>("appCode", null)
    private val viewModel: ServiceViewModel by viewModel()
    /**
     * Lazy caches its first result, so if binding or rv is null on first access the helper stays
     * null for the activity's lifetime and every mHelper call is skipped.
     */
    private val mHelper: ChatHelper? by lazy { binding?.rv?.let { ChatHelper(it) } }
    /**
     * Assigned only when a welcome result succeeds.
     */
    private var serviceNum: ServiceNumBean? = null

    /**
     * The showLoading flag does not gate this: every call adds a loading placeholder and requests
     * the welcome with the session id, a fresh SnowFlake id and mAppCode.
     */
    override fun showLoading(showLoading: Boolean) {
        super.showLoading(showLoading)
        mHelper?.showLoadingMsg()
        viewModel.loadWelcome(mSessionId.toString(), SnowFlake.nextId().toString(), mAppCode)
    }

    override fun onSoftInputChanged(height: Int) {
        // A positive height means the soft keyboard opened; closing it reports 0 and leaves the
        // list position unchanged.
        if (height > 0) {
            mHelper?.scrollToTopDeferred()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initListeners.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    override fun initData() {
        super.initData()
        // On success the subtitle becomes botName (or a default text) followed by the service_you
        // string. The hot-question card is added only when hotKList has entries. On failure only
        // the placeholder is removed.
        viewModel.onEach(ServiceState::welcome) { it.run {
            onSuccess {
                serviceNum = it
                mHelper?.addMessage(it.toMsg())
                binding?.tvSubtitle?.text =
                    "${serviceNum?.botName.orDefaultText()}${resToString(com.selbelia.resource.R.string.service_you)}"
                if (!it.hotKList.isNullOrEmpty()) {
                    mHelper?.addMessage(
                        QuestionMsgListBean(
                            titleRes = com.selbelia.hrplus.message.R.mipmap.message_text_hot,
                            list = it.hotKList
                        )
                    )
                }
            }
            onFail {
                mHelper?.removeLoadingMsg()
            }
        } }
        // Each reply is a pair: first identifies the sent message, and second carries the result.
        // On failure that message is marked failed before the placeholder goes.
        viewModel.onEach(ServiceState::reply) { it.run {
            second.onSuccess {
                mHelper?.addMessages(it.toMsg(serviceNum?.botUrl).toList().toMutableList())
            }
            second.onFail {
                mHelper?.markSendFailed(first)
                mHelper?.removeLoadingMsg()
            }
        } }
        // Success appends older messages. finishRefresh is called from the onFailed block.
        viewModel.onEach(ServiceState::history) { it.run {
            onSuccess {
                mHelper?.appendMessages(it.toMutableList())
            }
            showError {
            }
            onFailed {
                binding?.refresh?.finishRefresh()
            }
        } }
        StatisticUtil.trackEvent("knowledge_click", hashMapOf("click_name" to "view_chat"))
    }

    override fun initListeners() {
        super.initListeners()
        KeyboardUtils.registerSoftInputChangedListener(window, this)
        binding?.ivBack.onThrottledClick {
            finish()
        }
        binding?.slBtnBottom?.onThrottledClick {
            mHelper?.scrollToTopDeferred()
            binding?.slBtnBottom?.setGone()
        }
        // Returning true consumes the IME send action; any other action returns false so the
        // editor handles it normally.
        binding?.etContent?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendInputText()
                return@setOnEditorActionListener true
            }
            false
        }
        binding?.refresh?.setOnRefreshListener {
            viewModel.loadHistory(serviceNum?.code, serviceNum?.botUrl, mSessionId.toString())
        }
        // The helper hands back a message already in the list, so add is false and only the
        // placeholder and request are repeated.
        mHelper?.setSendListener {
            sendMessage(it, false)
        }
        // A tapped question is answered locally. The sent text and a reply built from the question
        // (with -1L) are both added, then addHistory records the question with both message ids.
        mHelper?.questionsAdapter?.setOnQuestionClickListener {
            val sendMsg = SendMsgBean(it.name)
            val replyMsg = it.toMsg(serviceNum?.botUrl, -1L)
            mHelper?.addMessage(sendMsg)
            mHelper?.addMessage(replyMsg)
            viewModel.addHistory(it, sendMsg.id, replyMsg.id, mSessionId.toString())
            StatisticUtil.trackEvent("knowledge_click", hashMapOf("click_name" to "click_question", "question_id" to it.code.toString()))
        }
        // With serviceNum null no feedback message exists, so the handler returns before the
        // request and before item.isLike changes. A like is sent as "10" and a dislike as "1".
        mHelper?.replyAdapter?.setOnLikeListener { isLike, item ->
            val msg = if (isLike) {
                serviceNum?.toAccurateMsg()
            } else {
                serviceNum?.toInaccuratMsg()
            }
            if (msg != null) {
                mHelper?.addMessage(msg)
            } else return@setOnLikeListener
            viewModel.like(
                mSessionId.toString(),
                item.id,
                if (isLike) "10" else "1",
                serviceNum?.code,
                item.sid
            )
            item.isLike = isLike
            mHelper?.refreshMessage(item)
        }
        binding?.rv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                    // Leave the button alone when every item is fully visible
                    if (findFirstCompletelyVisibleItemPosition() > 0 || findLastCompletelyVisibleItemPosition() < binding?.rv?.adapter?.itemCount.intOrDefault(0) - 1) {
                        // The button shows exactly when the first fully visible position is past
                        // 0. Example with 20 items: first 5 gives visible; first 0 and last 12
                        // gives hidden; first 0 and last 19 skips this line.
                        binding?.slBtnBottom?.setVisibilityByFlag(findFirstCompletelyVisibleItemPosition() > 0)
                    }
                }
            }
        })
    }

    override fun updateStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setLightMode(this, true)
    }

    private fun sendInputText() {
        // toString on a null text yields "null", which is not empty and would be sent.
        // Whitespace-only input also passes the check below.
        val content = binding?.etContent?.text.toString()
        if (content.isEmpty()) return
        // The field is cleared before the request is made.
        binding?.etContent?.setText("")
        sendMessage(SendMsgBean(content))
    }

    /**
     * add is false for resends, whose bubble is already shown.
     */
    private fun sendMessage(data: SendMsgBean, add: Boolean = true) {
        if (add) {
            mHelper?.addMessage(data, false)
        }
        mHelper?.showLoadingMsg()
        viewModel.ask(mSessionId.toString(), serviceNum?.code, data)
    }

    override fun initView() {
        super.initView()
        mHelper?.setupAdapters()
        // The header comes from the Koin-registered creator. If it is not a MyClassicsHeader the
        // safe cast gives null, and the layout keeps its default header and texts.
        binding?.refresh?.let { refresh ->
            (GlobalContext.get().get<DefaultRefreshHeaderCreator>()
                .createRefreshHeader(this, refresh) as? MyClassicsHeader)
                ?.apply {
                    setEnableLastTime(false)
                    setTextPulling(resToString(com.selbelia.resource.R.string.pull_to_load_history))
                    setTextRefreshing(resToString(com.selbelia.resource.R.string.loading2))
                    setTextFinish(resToString(com.selbelia.resource.R.string.load_complete))
                    setTextRelease(resToString(com.selbelia.resource.R.string.release_to_load))
                    binding?.refresh?.setRefreshHeader(this)
                }
        }
    }
}
