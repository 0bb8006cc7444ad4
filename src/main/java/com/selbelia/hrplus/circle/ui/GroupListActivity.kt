/*
 * Shows every circle group in a one-column list fed by the view model's group data source, and
 * moves the group whose code matches the "id" extra to the top. Tapping join shows a loading
 * dialog and calls addGroup on the view model. The groupResult observer then broadcasts the
 * change. In select-one mode a successful join ends the screen; otherwise it shows a toast and
 * updates the row. Leaving by back or the title's left button first checks whether any joined
 * group remains.
 */
package com.selbelia.hrplus.circle.ui

import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.circle.adapter.GroupListAdapter
import com.selbelia.hrplus.circle.bean.GroupBean
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.circle.vm.MomentState
import com.selbelia.hrplus.circle.vm.MomentViewModel
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.base.showError
import com.selbelia.hrplus.common.databinding.CommonViewListTitleBinding
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.bind
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.booleanOrDefault
import com.selbelia.hrplus.utils.ext.resString
import com.selbelia.resource.R
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterUri(path = ["/moments/group/list"])
/**
 * 全部圈子
 */
class GroupListActivity : BaseActivity<CommonViewListTitleBinding>() {

    private val mAdapter by lazy { GroupListAdapter() }
    private val viewModel: MomentViewModel by viewModel()

    private val mLoadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Read from the "select_one" extra, defaulting to false; when true, joining a group closes
     * this screen.
     */
    val selectOne by bind("select_one", false)

    /**
     * Code of the group to pin at the top of the list, read from the "id" extra.
     */
    val top: String? by bind("id", null)

    override fun showLoading(show: Boolean) {
        super.showLoading(show)
        binding?.lc?.load("all")
    }

    // Notifies when no group in the list is joined any more
    fun checkAndExit() {
        // If the list data is null the comparison is false and nothing is sent, but an empty list
        // makes none() true and does send the notice.
        if (binding?.lc?.data?.none { it is GroupBean && it.joinStatus.booleanOrDefault() } == true) {
            MomentsUtils.notifyGroupEmpty()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        checkAndExit()
    }

    override fun initData() {
        super.initData()
        viewModel.observeProperty(MomentState::groupResult) {
            it.onSuccess {
                mLoadingDialog.dismiss()
                // The returned group's join status tells a join from an exit.
                val add = it.joinStatus.booleanOrDefault()
                MomentsUtils.notifyGroupChange(it)
                if (selectOne.booleanOrDefault() && add) {
                    MomentsUtils.notifyGroupExit()
                    finish()
                } else {
                    if (add) {
                        ToastUtil.showToastWithOffset(resString(R.string.group_join_success))
                    } else {
                        ToastUtil.showToastWithOffset(resString(R.string.group_exit_success))
                    }
                    // Only the affected row is updated, so the list is not reloaded.
                    MomentsUtils.updateGroupInAdapter(binding?.lc, it)
                }
            }
            it.showError {
                mLoadingDialog.dismiss()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding?.lc?.enableLoad = false
        binding?.tbTitle?.setTitle(resString(R.string.all_group))
        binding?.lc?.rv?.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                10.dpToPx(),
                false
            )
        )
        binding?.lc?.addAdapter(mAdapter)
        binding?.lc?.setDataSource(this, viewModel.dsGroupList)
        // Copies the data before reordering; for example, [A, B, C] with top equal to C's code
        // becomes [C, A, B].
        binding?.lc?.onFillData { adapter, data ->
            var list = data.toMutableList()
            val item = list.find {
                (it as? GroupBean)?.code == top
            }
            if (item != null) {
                list.remove(item)
                list.add(0, item)
            }
            adapter.setNewInstance(list)
            return@onFillData true
        }
        binding?.tbTitle?.onLeftClick {
            checkAndExit()
            finish()
        }
        // Only joined groups open their moments; taps on other rows do nothing.
        mAdapter.onItemClick {
            if (it.joinStatus.booleanOrDefault()) {
                MomentsUtils.openGroupMoments(it)
            }
        }
        mAdapter.onJoinClick {
            // The dialog is dismissed by the groupResult observer on both success and error.
            mLoadingDialog.show()
            viewModel.addGroup(it)
        }
    }
}
