/*
 * Lists the users who liked one moment, identified by the "id" argument. initView attaches the
 * adapter, the empty-state view and the view model's like-list source to the list container, and
 * loadData then loads it for that id. initData subscribes to like and unlike events and patches
 * the shown list in place instead of reloading it.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.adapter.LikeItemAdapter
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.circle.vm.MomentViewModel
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.databinding.CommonViewListBinding
import com.selbelia.hrplus.common.widget.showNone
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 点赞的用户列表
 */
class LikeListFragment : BaseFragment<CommonViewListBinding>() {
    private val id: String? by lazy { arguments?.getString("id") }
    private val adapter: LikeItemAdapter by lazy { LikeItemAdapter() }
    private val viewModel: MomentViewModel by viewModel()

    override fun loadData(showLoading: Boolean) {
        super.loadData(showLoading)
        binding?.lc?.load(id)
    }

    private fun showNoneView(){
        binding?.lc?.msc?.showNone(null,resToString(R.string.none_like_list),true)
    }
    override fun initData() {
        super.initData()
        MomentsUtils.onLike(this){
            // Events for any other post are ignored, so only likes on this moment change the list.
            if (id!=it.postCode) return@onLike
            //新增点赞
            MomentsUtils.insertItem(binding?.lc, it)
        }
        MomentsUtils.onUnLike(this){
            if (id!=it.postCode) return@onUnLike
            // An unlike removes the entry with the same userId, and the last callback shows the
            // empty-list message.
            MomentsUtils.removeData(binding?.lc,it,{ a, b -> a?.userId == b?.userId },{ showNoneView() })
        }
    }

    override fun initView() {
        super.initView()
        binding?.lc?.onNone {
            showNoneView()
            true
        }
        binding?.lc?.addAdapter(adapter)
        binding?.lc?.setDataSource(this,viewModel.dsLikeList)
    }
}
