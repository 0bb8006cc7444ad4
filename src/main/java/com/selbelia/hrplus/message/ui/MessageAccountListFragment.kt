package com.selbelia.hrplus.message.ui

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.common.widget.SwipeTouchHelperCallback
import com.selbelia.hrplus.message.adapter.MessageAccountAdapter
import com.selbelia.hrplus.message.bean.AccountMsgBean
import com.selbelia.hrplus.message.databinding.MessageFragmentMsgAccountListBinding
import com.selbelia.hrplus.message.vm.MsgState
import com.selbelia.hrplus.message.vm.MsgViewModel
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.utils.LanguageConfig
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setPaddingTop
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageAccountListFragment : BaseFragment<MessageFragmentMsgAccountListBinding>() {

    private val adapter by lazy { MessageAccountAdapter() }
    private val viewModel by this.viewModel<MsgViewModel>()
    private var swipedViewHolder: RecyclerView.ViewHolder? = null
    private val loadingDialog by lazy {
        context?.let {
            LoadingDialog(it)
        }
    }

    override fun onResume() {
        super.onResume()
        LiveDataBus.get().with("msg_tab_resume").value = true
        getRealBinding()?.lc?.load()
        StatusBarUtil.setLightMode(activity, true)

    }

    override fun initData() {
        super.initData()
        LiveDataBus.get().with("main_msg_count", Int::class.java)
            .observe(this) {
                if (it <= 0) {
                    getRealBinding()?.lc?.adapter?.data?.forEach { bean ->
                        if (bean is AccountMsgBean) {
                            bean.unreadCount = 0
                        }
                    }
                    getRealBinding()?.lc?.adapter?.notifyDataSetChanged()
                }
            }

        viewModel.observeProperty(MsgState::readed) {
            it.onSuccess {
                resetSwipedItem()
                if (it.second == null) {
                    getRealBinding()?.lc?.adapter?.data?.forEach { bean ->
                        if (bean is AccountMsgBean) {
                            bean.unreadCount = 0
                        }
                    }
                    getRealBinding()?.lc?.adapter?.notifyDataSetChanged()
                } else {
                    val index = getRealBinding()?.lc?.adapter?.data?.indexOfFirst { msg ->
                        msg == it.second
                    } ?: -1

                    if (index >= 0) {
                        val bean = getRealBinding()?.lc?.adapter?.data?.getOrNull(index)
                        if (bean is AccountMsgBean) {
                            bean.unreadCount = 0
                        }
                        getRealBinding()?.lc?.adapter?.notifyItemChanged(index)
                    }
                }

            }
            it.onFail {
                if (it.error == null) {
                    ToastUtil.showCustomToast(it.msg)
                } else {
                    ToastUtil.showNetworkErrorToast()
                }
            }
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        }

        viewModel.observeProperty(MsgState::delete) {
            it.onSuccess {
                resetSwipedItem()
                if (it.second != null) {
                    getRealBinding()?.lc?.adapter?.remove(it.second!!)
                }

            }
            it.onFail {
                if (it.error == null) {
                    ToastUtil.showCustomToast(it.msg)
                } else {
                    ToastUtil.showNetworkErrorToast()
                }
            }
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        }
    }

    override fun initView() {
        super.initView()
        getRealBinding()?.llTitle?.setPaddingTop(BarUtils.getStatusBarHeight())
        getRealBinding()?.lc?.addAdapter(adapter)
        getRealBinding()?.lc?.setDataSource(this, viewModel.dataSource)
        adapter.onItemClick {
            StatisticUtil.trackEvent(
                "click_message", mapOf(
                    "message_id" to it.groupType.toString(),
                    "message_title" to it.groupTypeName.toString()
                )
            )
            viewModel.markRead(it)
            RouterUtils.go(
                "/message/msg/list",
                bundle = bundleOf(
                    "id" to it.groupType,
                    "title" to it.groupTypeName,
                    "url" to it.img
                )
            )
        }

        getRealBinding()?.tvReadAll?.onThrottledClick {
            loadingDialog?.show()
            viewModel.markRead(null)
        }

        adapter.setOnMarkReadListener {
            loadingDialog?.show()
            viewModel.markRead(it)
        }

        adapter.setOnDeleteListener {
            loadingDialog?.show()
            viewModel.delete(it)
        }

        val callback = SwipeTouchHelperCallback()
        callback.onSwipe { viewHolder, distance ->
            if (viewHolder != swipedViewHolder) {
                resetSwipedItem()
            }
        }
        callback.onSwipeOut {
            swipedViewHolder = it
        }

        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(getRealBinding()?.lc?.rv)

        getRealBinding()?.lc?.rv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                resetSwipedItem()
            }
        })

        getRealBinding()?.lc?.onRefresh {
            resetSwipedItem()
        }

        getRealBinding()?.lc?.onLoadMore {
            resetSwipedItem()
        }

        onRefreshed()
        LanguageConfig.addListener(viewLifecycleOwner) {
            onRefreshed()
            with(LanguageConfig) { this@MessageAccountListFragment.resetText() }
        }

    }

    private fun resetSwipedItem() {
        swipedViewHolder?.itemView?.scrollTo(0, 0)
        swipedViewHolder = null
    }

    private fun onRefreshed() {

    }

    override fun loadData(showLoading: Boolean) {
    }
}
