package com.selbelia.hrplus.message.ui

import com.blankj.utilcode.util.TimeUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.SpaceAdapter
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.common.widget.MyClassicsHeader
import com.selbelia.hrplus.message.adapter.MessageAdapter
import com.selbelia.hrplus.message.bean.MsgBean
import com.selbelia.hrplus.message.bean.MsgPageReq
import com.selbelia.hrplus.message.databinding.MessageActivityMsgListBinding
import com.selbelia.hrplus.message.vm.MsgState
import com.selbelia.hrplus.message.vm.MsgViewModel
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setPaddingBottom
import com.selbelia.resource.R
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

@RouterUri(path = ["/message/msg/list"])
class MessageListActivity : BaseActivity<MessageActivityMsgListBinding>() {

    /**
     * The url is read lazily here, so the adapter gets the "url" extra or an empty string when the
     * extra is absent.
     */
    val mAdapter by lazy { MessageAdapter(url) }
    val mSpaceAdapter by lazy { SpaceAdapter(dpToPx(200)) }
    private val viewModel: MsgViewModel by viewModel()
    val title: String by lazy { intent.getStringExtra("title") ?: resToString(R.string.message) }
    private val url: String by lazy { intent.getStringExtra("url") ?: "" }
    private val mLoadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    var messageId: Int? = null
    override fun showLoading(showLoading: Boolean) {
        // Starts a list load with a page request built from messageId.
        binding?.lc?.load(MsgPageReq(messageId))
    }

    override fun initViews() {
        super.initViews()
        // getIntExtra falls back to 0, so messageId is never null after this line.
        messageId = intent.getIntExtra("id", 0)
        // Both the success and failure branches end by dismissing the dialog shown in the group
        // "5" click path.
        viewModel.observeProperty(MsgState::todoUrl) {
            it.onSuccess {
                RouterUtils.go(it)
            }
            it.onFail {
                // A failure with no error object shows its own message; any failure with an error
                // gets the generic network toast.
                if (it.error == null) {
                    ToastUtil.showToastWithOffset(it.msg)
                } else {
                    ToastUtil.showNetworkErrorToast()
                }
            }
            mLoadingDialog.dismiss()
        }
    }

    override fun updateStatusBar() {
        StatusBarUtil.setLightMode(this, true)
        // 透明状态栏
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initListeners() {
        super.initListeners()
        binding?.run {
            tbTitle?.setTitle(title)
            tbTitle?.onLeftClick {
                finish()
            }
            // The header comes from the Koin root scope and is only customised and installed when
            // it is a MyClassicsHeader.
            lc?.refresh?.apply {
                (GlobalContext.get().scopeRegistry.rootScope.get<DefaultRefreshHeaderCreator>().createRefreshHeader(
                    this@MessageListActivity, this
                ) as? MyClassicsHeader)?.apply {
                    setEnableLastTime(false)
                    setTextPulling(R.string.pull_to_load_history)
                    setTextRefreshing(R.string.loading2)
                    setTextFinish(R.string.load_complete)
                    setTextRelease(R.string.release_to_load)
                    binding?.lc?.refresh?.setRefreshHeader(this@apply)
                }
            }
            lc?.rv?.run {
                this.setPaddingBottom(dpToPx(10))
            }
            lc?.addAdapter(mAdapter)
            lc?.addAdapter(mSpaceAdapter)
            lc?.setDataSource(this@MessageListActivity, viewModel.msgDs)
        }
        mAdapter.onItemClick {
            StatisticUtil.trackEvent("click_message_details", mapOf(
                "message_detail_id" to it.id.toString(),
                "message_title" to it.title.toString(),
            ))
            if (it.groupType == "5") {
                mLoadingDialog.show()
                viewModel.getTodoUrl("${it.id}", it.groupType)
            } else {
                RouterUtils.go(it.uri)
            }
        }
        // Merges the loaded and new data so day grouping spans every loaded message, not just the
        // new page.
        binding?.lc?.onFillData { adapter, data: List<Any> ->
            val list = mutableListOf<Any>()
            list.addAll(adapter.data)
            list.addAll(data)
            // filterIsInstance drops non-message entries such as the "" header placeholder, and
            // reversing changes which message heads each day group.
            val messageBeanList = list.reversed().filterIsInstance<MsgBean>()
            // 先格式化时间，再重新分组
            for (tmp in messageBeanList) {
                // Cleared first so that only group heads carry a day label after regrouping.
                tmp.timeDay = null
                try {
                    tmp.time = TimeUtils.date2String(
                        TimeUtils.string2Date(tmp.createTime)
                    )
                } catch (e: Exception) {
                    // On a parse failure the message keeps its previous time value.
                    continue
                }
            }
            val timeDayMap = mutableMapOf<String, MutableList<MsgBean>>()
            for (tmp in messageBeanList) {
                val timeDay = try {
                    TimeUtils.date2String(
                        TimeUtils.string2Date(tmp.createTime),
                        "yyyy-${resToString(R.string.format_mmdd)}"
                    )
                } catch (e: Exception) {
                    ""
                }
                // The map keeps insertion order, and messages whose date fails to parse all share
                // the "" key.
                timeDayMap.getOrPut(timeDay) { mutableListOf() }.add(tmp)
            }
            // 每组第一条显示去掉年份的日期
            for (entry in timeDayMap) {
                // drop(5) strips the four-digit year and its hyphen from the key; the "" key stays
                // "".
                entry.value.firstOrNull()?.timeDay = entry.key.drop(5)
            }
            // The first page replaces all data with a leading "" placeholder and scrolls to the
            // top once the view has laid out.
            if (binding?.lc?.pageIndex == 0) {
                list.add(0, "")
                adapter.setNewInstance(list)
                binding?.lc?.post {
                    binding?.lc?.scrollToPosition(0)
                }
            } else {
                // Later pages rebind the current last row before appending only the new page.
                adapter.notifyItemChanged(adapter.data.size - 1, null)
                adapter.addAllData(data)
            }
            true
        }
    }
}
