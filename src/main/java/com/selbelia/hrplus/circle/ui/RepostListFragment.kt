/*
 * Lists the view model's dsRepost for the parent post code read from the "id" argument. initView
 * attaches a MomentCommentAdapter built with true and that data source to lc. loadData passes the
 * code to lc.load. initData registers with MomentsUtils.onPost so that a matching posted
 * MomentBean triggers a silent reload.
 */
package com.selbelia.hrplus.circle.ui

import com.selbelia.hrplus.circle.adapter.MomentCommentAdapter
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.circle.vm.MomentViewModel
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.databinding.CommonViewListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class RepostListFragment : BaseFragment<CommonViewListBinding>() {

    private val viewModel: MomentViewModel by viewModel()
    private val adapter: MomentCommentAdapter by lazy {
        MomentCommentAdapter(true)
    }

    override fun loadData(showLoading: Boolean) {
        super.loadData(showLoading)
        getBinding()?.lc?.load(parentPostCode)
    }

    /**
     * Read once, on first use, from the "id" argument; it is null when there are no arguments or
     * no such key.
     */
    private val parentPostCode: String? by lazy { arguments?.getString("id") }
    override fun initData() {
        super.initData()
        MomentsUtils.onPost(this) { it: MomentBean ->
            if (parentPostCode == it.parPostCode) {
                getBinding()?.lc?.reloadSilent(parentPostCode)
            }
        }

    }

    override fun initView() {
        super.initView()
        getBinding()?.lc?.addAdapter(adapter)
        getBinding()?.lc?.setDataSource(this, viewModel.dsRepost)
    }

}
