/*
 * Shows a user's fans or the users they follow, chosen by a boolean argument that is read before
 * the views are built. The arguments set the mode and user id. initView puts FansAdapter into the
 * list container and binds it to the view model's follow-list data source, and loadData asks that
 * container to load with a mode code and the user id. Follow taps go to the view model, and
 * initData observes the follow result to redraw the changed row or show a toast.
 */
package com.selbelia.hrplus.circle.ui

import android.view.LayoutInflater
import com.selbelia.hrplus.circle.R
import com.selbelia.hrplus.circle.adapter.FansAdapter
import com.selbelia.hrplus.circle.bean.FollowBean
import com.selbelia.hrplus.circle.bean.MomentsUserBean
import com.selbelia.hrplus.circle.databinding.CircleFragmentFansBinding
import com.selbelia.hrplus.circle.utils.ContentUtils
import com.selbelia.hrplus.circle.vm.MomentState
import com.selbelia.hrplus.circle.vm.MomentViewModel
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.databinding.CommonStateNoneBinding
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.common.widget.showNone
import com.selbelia.hrplus.common.widget.showSuccess
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 个人：粉丝，关注页面，默认粉丝
 */
class PersonalFansFragment : BaseFragment<CircleFragmentFansBinding>() {

  companion object {
    const val IS_FOLLOW_KEY = "isFollow"
  }

  /**
   * 是否是关注
   */
  private var isFollow = false

  private val viewModel: MomentViewModel by viewModel()

  private val mAdapter: FansAdapter by lazy {
    FansAdapter()
  }

  private var userId: String = ""

  /**
   * Null when the fragment has no context; because the value is lazy and computed once, a first
   * access before attach keeps it null.
   */
  private val mLoadingDialog: LoadingDialog? by lazy {
    context?.let { LoadingDialog(it) }
  }

  override fun loadData(showLoading: Boolean) {
    super.loadData(showLoading)
    // The mode code sent is "gz" in follow mode and "fs" in fans mode, together with the user id.
    binding?.lc?.load(if (isFollow) "gz" else "fs", userId)
  }

  private fun showEmptyState() {
    binding?.lc?.msc?.showNone(
      text = if (isFollow) resToString(com.selbelia.resource.R.string.no_follow) else resToString(com.selbelia.resource.R.string.not_fans)
    )
  }

  /** The arguments are read before initView and the first load (BaseFragment.onViewCreated), which both use them. */
  override fun initBeforeViews() {
    super.initBeforeViews()
    isFollow = arguments?.getBoolean(IS_FOLLOW_KEY, false) ?: false
    // When no user_id argument is given, the logged-in user's id is used.
    userId =
      (arguments?.getString("user_id", LoginService.getUserInfoSync()?.userId).toString())
  }

  override fun initData() {
    super.initData()

    viewModel.observeProperty(MomentState::followResult) {

      // Refreshes the row of the given item after a follow state change
      val success: (FollowBean) -> Unit = { followBean ->
        mLoadingDialog?.dismiss()
        val data = binding?.lc?.adapter?.data?.indexOf(followBean) ?: -1
        binding?.lc?.adapter?.run {
          if (data >= 0) {
            // Adapter positions count header rows, so with one header the data index 2 refreshes
            // position 3.
            notifyItemChanged(data + headerLayoutCount)
          }
        }
      }

      it.onSuccess(success)
      it.onFail { error ->
        mLoadingDialog?.dismiss()
        // A failure whose isSuccessful() is true can still carry a FollowBean, and it is handled
        // like a success.
        when (error.isSuccessful()) {
          true -> {
            error()?.run {
              success(this)
            }
          }
          false -> {
            mLoadingDialog?.dismiss()
            // A non-null error gets the generic network toast; otherwise the result's own message
            // is shown.
            if (error.error != null) {
              ToastUtil.showNetworkErrorToast()
            } else {
              ToastUtil.showToastWithOffset(error.msg)
            }
          }
        }
      }
    }
  }

  override fun initView() {
    super.initView()
    binding?.lc?.onNone {
      // Clears the list and shows the success state, so the empty view set below is what appears.
      binding?.lc?.adapter?.setNewInstance(mutableListOf())
      binding?.lc?.msc?.showSuccess()
      true
    }
    val emptyViewBinding =
      CommonStateNoneBinding.inflate(LayoutInflater.from(context))
    emptyViewBinding.tvEmptyMsg.setText(resToString(if (isFollow) com.selbelia.resource.R.string.no_follow else com.selbelia.resource.R.string.not_fans))
    binding?.lc?.setEmptyView(emptyViewBinding.root)
    mAdapter.setOnItemChildClickListener { _, view, position ->
      val currentData =
        binding?.lc?.adapter?.getItem(position) as FollowBean
      when (view.id) {
        R.id.tv_follow -> {
          StatisticUtil.trackEvent(
            "moments_click",
            mapOf(
              "click_name" to (if (currentData.followStatus == true) "click_cancel_follow" else "click_follow")
            )
          )
          viewModel.follow(currentData, isFollow)
        }

        R.id.iv_head -> {
          val user = MomentsUserBean(
            userId = if (isFollow) {
              currentData.toUserId
            } else {
              currentData.userId
            },
            userName = if (isFollow) {
              currentData.toUserName
            } else {
              currentData.userName
            }
          )
          ContentUtils.run { clickAt(user) }
        }
      }
    }
    mAdapter.onItemClick {
    }
    // Mode and user id are given to the adapter before it is added to the list.
    mAdapter.followMode = isFollow
    mAdapter.currentUserId = userId
    binding?.lc?.addAdapter(mAdapter)
    binding?.lc?.setDataSource(this, viewModel.dsFollowList)
  }
}
