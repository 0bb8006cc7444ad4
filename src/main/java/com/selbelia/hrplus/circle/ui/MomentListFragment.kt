/*
 * Shows a paged, scrollable list of moments whose content comes from a Provider looked up in the
 * Koin scope under the "key" argument. The Provider supplies the header and title views and loads
 * each page with dataArgs as parameters, while LoadContainer drives paging and the loading, error
 * and empty states. Adapter callbacks either open other pages through RouterUtils or start delete
 * and like calls on MomentViewModel behind a loading dialog. The observers in initData handle the
 * results and broadcast them through MomentsUtils. The MomentsUtils listeners then patch rows in
 * the adapter in place, or reload everything after a new post.
 */
package com.selbelia.hrplus.circle.ui

import android.app.Activity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.luck.picture.lib.utils.DoubleUtils
import com.selbelia.hrplus.circle.adapter.MomentAdapter
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.MomentsLikeBean
import com.selbelia.hrplus.circle.databinding.CircleFragmentMomentListBinding
import com.selbelia.hrplus.circle.ui.provider.MomentsGroupProvider
import com.selbelia.hrplus.circle.ui.provider.MomentsMainProvider
import com.selbelia.hrplus.circle.utils.ContentUtils
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.circle.vm.MomentState
import com.selbelia.hrplus.circle.vm.MomentViewModel
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.base.TabClickListener
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.HintDialogV2
import com.selbelia.hrplus.common.widget.LoadContainer
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.common.widget.showErr
import com.selbelia.hrplus.common.widget.showLoading
import com.selbelia.hrplus.common.widget.showNone
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.booleanOrDefault
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import com.zy.multistatepage.MultiStateContainer
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class MomentListFragment : BaseFragment<CircleFragmentMomentListBinding>(), TabClickListener {

    /**
     * Spread into both LoadContainer.load and Provider.loadPage. It stays empty unless the "data"
     * string array argument is present when initData runs.
     */
    var dataArgs: Array<String> = arrayOf()

    private val mAdapter by lazy { MomentAdapter() }
    /**
     * Stays null until refreshProviderViews resolves it. While null, pages load as empty lists, no
     * stay time is tracked and back is not intercepted.
     */
    private var provider: Provider? = null
    private val viewModel: MomentViewModel by viewModel()
    /**
     * The user id seen at initData or at the last reload, compared in onResume to detect a change
     * of logged-in user.
     */
    private var userId: String? = null
    /**
     * Because lazy caches its first result, this stays null for good if it is first read while the
     * fragment has no context.
     */
    private val mLoadingDialog by lazy { context?.let { LoadingDialog(it) } }
    /**
     * A state container around a blank View, set as the list's empty view and switched between the
     * loading, error and none states.
     */
    private val mEmptyView by lazy { context?.let { MultiStateContainer(it, View(context)) } }
    private val providerKey: String? by lazy { arguments?.getString("key") }

    /**
     * The strategy that sets what the list shows. A null page from loadPage is treated as an empty
     * page.
     */
    interface Provider {
        fun getHeaderView(fragment: Fragment): View?

        fun getTitleView(fragment: Fragment): View?

        suspend fun loadPage(pageIndex: Int, vararg params: Any?): List<MomentBean>?
        fun isInterceptEnabled(activity: Activity?): Boolean = false
    }

    override fun lazyInitView() {
        super.lazyInitView()
        // Stay-time tracking is set up only for the two known provider types, each with its own
        // exposure name; any other type or null tracks nothing.
        val host = provider
        when (host) {
            is MomentsMainProvider -> {
                StatisticUtil.trackStayDuration(this) { duration ->
                    StatisticUtil.trackEvent(
                        "moments_exposure", mapOf(
                            "exposure_name" to "exposure_teamchat_home",
                            "stay_time" to duration.toString()
                        )
                    )
                }
            }

            is MomentsGroupProvider -> {
                StatisticUtil.trackStayDuration(this) { duration ->
                    StatisticUtil.trackEvent(
                        "moments_exposure", mapOf(
                            "exposure_name" to "exposure_teamchat_group",
                            "stay_time" to duration.toString()
                        )
                    )
                }
            }
        }
        binding?.lc?.showScrollbar()
        binding?.lc?.addAdapter(mAdapter)
        binding?.lc?.setDataSource(this, object : LoadContainer.DataSource {
            // The params argument is ignored and dataArgs is read at call time. A provider
            // returning null yields an empty list rather than an error.
            override suspend fun loadData(pageIndex: Int, params: Array<out Any?>): List<Any> {
                val list = arrayListOf<Any>()
                provider?.loadPage(pageIndex, *dataArgs)?.let {
                    list.addAll(it)
                }

                return list
            }
        })
        // Each state callback clears the adapter and switches mEmptyView to the matching state.
        binding?.lc?.onNone { showNone();true }
        binding?.lc?.onLoading { showLoading();true }
        binding?.lc?.onErr { showErr();true }
        binding?.lc?.headerWithEmptyEnable(true)
        mEmptyView?.let {
            binding?.lc?.setEmptyView(it)
        }

        mAdapter.onItemClick {
            MomentsUtils.openMomentDetail(it)
        }
        mAdapter.setOnRepostContentClickListener {
            MomentsUtils.openMomentDetail(it)
        }
        // Only the confirm button starts the delete. Its outcome arrives through the deleteResult
        // observer, which dismisses the loading dialog.
        mAdapter.setOnDeleteClickListener { bean ->
            context?.let { it1 ->
                HintDialogV2(it1).apply {

                    setTitle(resToString(R.string.can_delete))
                    setLeft(resToString(R.string.cancel))
                    setRight(resToString(R.string.sure))
                    onLeftClick {
                        dismiss()
                    }
                    onRightClick {
                        dismiss()
                        mLoadingDialog?.setText(resToString(R.string.deleting))
                        mLoadingDialog?.show()
                        viewModel.delete(bean)
                    }
                }.show()
            }
        }
        mAdapter.setOnRepostClickListener { bean ->
            StatisticUtil.trackEvent("moments_click", mapOf("click_name" to "click_forward"))
            val momentBean = bean.parPost
            // the reposted original no longer exists
            if (momentBean != null && momentBean.code.isNullOrEmpty()) {
                ToastUtil.showToast(resToString(R.string.post_deleted_tip))
                return@setOnRepostClickListener
            }
            // Opens the post page with request code 100, passing the moment under "data".
            RouterUtils.go("/moments/post", activity, 100, bundleOf("data" to bean))
        }
        mAdapter.setOnLikeClickListener { bean ->
            if (!(bean.likesPage?.likeStatus ?: false)) {
                StatisticUtil.trackEvent("moments_click", mapOf("click_name" to "click_like"))
            }
            mLoadingDialog?.show()
            viewModel.like(bean)
        }
        mAdapter.setOnCommentClickListener { bean ->
            StatisticUtil.trackEvent("moments_click", mapOf("click_name" to "click_comment"))
            RouterUtils.go("/moments/comment", activity, 100, bundleOf("data" to bean))
        }
        mAdapter.setOnCommentItemClickListener { moment, comment ->
            RouterUtils.go("/moments/comment", activity, 100, bundleOf("data" to moment, "comment" to comment))
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        loadData()
    }

    override fun onViewReady() {
        super.onViewReady()
        refreshProviderViews()

    }

    override fun initData() {
        super.initData()
        // Without a "data" array, dataArgs keeps its previous value.
        arguments?.getStringArray("data")?.let {
            dataArgs = it
        }
        userId = ContentUtils.getUserInfo()?.userId
        // These listeners are bound to this fragment. A new post reloads the whole list, while
        // comment, delete and like events update the matching rows in place. The delete handler
        // also gets showNone as a callback.
        MomentsUtils.onPost(this) {
            loadData()
        }
        MomentsUtils.onComment(this) {
            MomentsUtils.updateCommentInAdapter(binding?.lc, it, true)
        }
        MomentsUtils.onDeleteComment(this) {
            MomentsUtils.updateCommentInAdapter(binding?.lc, it, false)
        }
        MomentsUtils.onDelete(this) {
            MomentsUtils.removeMomentOrRepost(binding?.lc,
                it
            ) { showNone() }
        }
        MomentsUtils.onLike(this) {
            MomentsUtils.updateLikeInAdapter(binding?.lc, it, true)
        }
        MomentsUtils.onUnLike(this) {
            MomentsUtils.updateLikeInAdapter(binding?.lc, it, false)
        }
        viewModel.run {

            observeProperty(MomentState::deleteResult) {
                // Shared by onSuccess and the onFail branch below, so both paths dismiss the
                // dialog, toast and broadcast the same way.
                val success: (MomentBean) -> Unit = {
                    mLoadingDialog?.dismiss()
                    ToastUtil.showToast(resToString(R.string.delete_success))
                    MomentsUtils.notifyDelete(it)
                }
                it.onSuccess(success)
                it.onFail {
                    // a failed result may still carry the data
                    if (it.isSuccessful()) {
                        it()?.let { data ->
                            success(data)
                        }
                    } else {
                        mLoadingDialog?.dismiss()
                        // A null error means the server answered with a message to show; otherwise
                        // the failure is reported as a network error.
                        if (it.error == null) {
                            ToastUtil.showToast(it.msg)
                        } else {
                            ToastUtil.showNetworkErrorToast()
                        }
                    }
                }
            }
            observeProperty(MomentState::likeResult) {
                // The returned bean's likeStatus decides the branch: true broadcasts a like,
                // anything else an unlike. Each broadcast carries a MomentsLikeBean built from the
                // current user's id, username, first name and color plus the moment's code, so
                // other lists can add or remove that user's like.
                val success: (MomentBean) -> Unit = {
                    mLoadingDialog?.dismiss()
                    val userInfo = ContentUtils.getUserInfo()
                    if (it.likesPage?.likeStatus == true)
                    {
                        MomentsUtils.notifyLike(
                            MomentsLikeBean(
                                userInfo?.userId,
                                userInfo?.username,
                                null,
                                null,
                                null,
                                null,
                                userInfo?.firstName,
                                userInfo?.firstNameColor,
                                null,
                                it.code
                            )
                        )
                        ToastUtil.showToast(resToString(R.string.like_success))
                    }
                    else {
                         ToastUtil.showToast(resToString(R.string.cancel_success))
                         MomentsUtils.notifyUnLike(
                             MomentsLikeBean(
                                 userInfo?.userId,
                                 userInfo?.username,
                                 null,
                                 null,
                                 null,
                                 null,
                                 userInfo?.firstName,
                                 userInfo?.firstNameColor,
                                 null,
                                 it.code
                             )
                         )
                     }
                }
                it.onSuccess(success)

                it.onFail {
                    mLoadingDialog?.dismiss()
                    if (it.isSuccessful()) {
                        it()?.let { data ->
                            success(data)
                        }
                    } else {
                        mLoadingDialog?.dismiss()
                        if (it.error == null) {
                            ToastUtil.showToast(it.msg)
                        } else {
                            ToastUtil.showNetworkErrorToast()
                        }
                    }
                }
            }
        }
    }

    private fun loadData() {
        // Starts loading from the beginning with the current dataArgs, showing the loading state.
        binding?.lc?.load(*dataArgs)
    }

    /** Loads the list again from its first page with the current dataArgs, showing the loading state or not. */
    fun refresh(showLoading: Boolean) {
        if (showLoading) loadData() else binding?.lc?.reloadSilent(*dataArgs)
    }

    private fun showLoading() {
        // Emptying the adapter first keeps old rows from showing behind the state view; showErr
        // and showNone do the same.
        binding?.lc?.adapter?.setNewInstance(ArrayList())
        mEmptyView?.apply {
            this.showLoading()
        }
    }

    private fun showErr() {
        binding?.lc?.adapter?.setNewInstance(ArrayList())
        mEmptyView?.apply {
            // The retry action on the error view reloads the list with the loading state.
            this.showErr {
                loadData()
            }
        }
    }

    private fun showNone() {
        binding?.lc?.adapter?.setNewInstance(ArrayList())
        mEmptyView?.apply {
            this.showNone()
        }
    }

    fun refreshProviderViews() {
        try {
            // A missing key becomes the qualifier "". A failed lookup is swallowed and leaves
            // provider as it was, not reset to null.
            provider = getKoinScope().get<Provider>(named(providerKey ?: ""), null)
        } catch (e: Exception) {
        }
        // Old headers are removed only when the provider returns a header. The new one is added on
        // the next view post and followed by a scroll to the top.
        provider?.getHeaderView(this)?.let {
            binding?.lc?.removeAllHeaderView()
            view?.post {
                binding?.lc?.addHeadView(it)
                binding?.lc?.scrollToPosition(0)
            }
        }
        provider?.getTitleView(this)?.let {
            // Replaces whatever title view was there with the provider's title.
            binding?.flTitle?.removeAllViewsInLayout()
            binding?.flTitle?.addView(it)
        }
    }

    override fun onResume() {
        super.onResume()
        val userInfo = ContentUtils.getUserInfo()
        val currentUserId = userInfo?.userId
        // Only when hosted by an activity whose simple class name is MainActivity. A change from
        // null to a user, or between users, rebuilds the provider views and reloads the list.
        if (activity?.javaClass?.simpleName == "MainActivity") {
            // the logged-in user changed since the list was loaded
            if (currentUserId != userId) {
                userId = currentUserId
                refreshProviderViews()
                loadData()
            }
        }
        if (activity?.javaClass?.simpleName == "MainActivity") {
            // Posts true on the "moments_tab_resume" bus on every resume inside MainActivity,
            // whether or not the list reloaded.
            LiveDataBus.get().with("moments_tab_resume").setValue(true)
        }

    }

    override fun onTabClicked(index: Int) {
        // Only tab index 2 reacts, and only on a fast double click, which scrolls to the top and
        // triggers the pull-to-refresh. A single click does nothing.
        if (index == 2) {
            if (DoubleUtils.isFastDoubleClick()) {
                binding?.lc?.scrollToPosition(0)
                binding?.lc?.refresh?.autoRefresh()
            }
        }
    }

    override fun isBackIntercepted(): Boolean {
        // With no provider, back is not intercepted.
        return provider?.isInterceptEnabled(activity).booleanOrDefault(false)
    }
}
