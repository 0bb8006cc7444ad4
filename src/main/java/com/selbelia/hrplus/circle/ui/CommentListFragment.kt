/*
 * Shows every comment of one moment, passed as the "data" argument, and pages them through
 * binding?.lc using the view model's comment data source. A delete tap opens a confirmation
 * dialog, shows a loading dialog and calls viewModel.deleteComment. The observer of
 * deleteCommentResult then dismisses the dialog and broadcasts the removal through
 * MomentsUtils.notifyDeleteComment. New-comment and delete broadcasts change the list only when
 * the comment's postCode equals this moment's code.
 */
package com.selbelia.hrplus.circle.ui

import androidx.core.os.bundleOf
import com.selbelia.hrplus.circle.adapter.MomentCommentAdapter
import com.selbelia.hrplus.circle.bean.CommentBean
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.circle.vm.MomentState
import com.selbelia.hrplus.circle.vm.MomentViewModel
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.databinding.CommonViewListBinding
import com.selbelia.hrplus.common.widget.HintDialogV2
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.common.widget.showNone
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @description 全部评论列表界面
 */

class CommentListFragment : BaseFragment<CommonViewListBinding>() {

    private val viewModel by viewModel<MomentViewModel>()
    /**
     * Null when the argument is missing or is not a MomentBean; load then receives a null code.
     */
    private val data by lazy { arguments?.getSerializable("data") as? MomentBean }
    private val mAdapter by lazy { MomentCommentAdapter() }
    /**
     * Stays null if the fragment has no context on first access, so every later show and dismiss
     * call is skipped.
     */
    private val mLoadingDialog by lazy { context?.run { LoadingDialog(this) } }

    override fun loadData(showLoading: Boolean) {
        super.loadData(showLoading)
        binding?.lc?.load(data?.code)
    }

    override fun initView() {
        super.initView()
        binding?.lc?.addAdapter(mAdapter)
        // Returning true after showing the custom empty message signals the event as handled.
        binding?.lc?.onNone {
            showNoneState()
            true
        }
        binding?.lc?.setDataSource(this, viewModel.dsComment)
        mAdapter.setOnDeleteClickListener { comment ->
            context?.run {
                HintDialogV2(this).apply {
                    setTitle(resToString(R.string.confirm_delete))
                    setLeft(resToString(R.string.cancel))
                    setRight(resToString(R.string.sure))
                    onLeftClick { dismiss() }
                    onRightClick {
                        dismiss()

                        // The loading dialog stays up until the deleteCommentResult observer in
                        // initData reacts.
                        mLoadingDialog?.setText(resToString(R.string.deleting))
                        mLoadingDialog?.show()
                        viewModel.deleteComment(comment)
                    }
                    show()
                }
            }
        }
        // Opens the comment page with both the moment and the tapped comment, using request code
        // 100.
        mAdapter.onItemClick {
            RouterUtils.go(
                "/moments/comment",
                activity,
                100,
                bundleOf(
                    "data" to data,
                    "comment" to it
                )
            )
        }
    }

    override fun initData() {
        super.initData()
        // Both subscriptions take this fragment as the first argument, so the broadcast from a
        // successful delete here also reaches the removal handler below.
        MomentsUtils.onComment(this) { comment ->
            if (comment.postCode == data?.code) {
                MomentsUtils.insertItem(binding?.lc, comment)
            }
        }
        MomentsUtils.onDeleteComment(this) { comment ->
            if (comment.postCode == data?.code) {
                MomentsUtils.removeData(binding?.lc, comment) {
                    showNoneState()
                }
            }
        }
        viewModel.observeProperty(MomentState::deleteCommentResult) {
            val success: (CommentBean) -> Unit = { comment ->
                mLoadingDialog?.dismiss()
                ToastUtil.showToast(resToString(R.string.delete_success))
                MomentsUtils.notifyDeleteComment(comment)
            }
            // The same success lambda serves a plain success and a failed result that still
            // reports success.
            it.onSuccess(success)
            // For a real failure, the message is shown when no error object is attached; otherwise
            // a network-error toast is shown.
            it.onFail { error ->
                if (error.isSuccessful()) {
                    // a failed state may still carry the deleted comment
                    error()?.let(success)
                } else {
                    mLoadingDialog?.dismiss()
                    if (error.error == null) {
                        ToastUtil.showToast(error.msg)
                    } else {
                        ToastUtil.showNetworkErrorToast()
                    }
                }
            }
        }
    }

    /**
     * Shared by the onNone callback and the removeData callback, so both empty paths look the
     * same.
     */
    private fun showNoneState() {
        binding?.lc?.msc?.showNone(null, resToString(R.string.none_comment_list), true)
    }
}
