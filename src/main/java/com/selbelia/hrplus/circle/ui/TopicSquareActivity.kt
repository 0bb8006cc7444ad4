/*
 * Screen registered with the router at /moments/topic. It shows dsTopicList from its view model
 * through a TopicSquareAdapter and opens a topic's moments when an item is clicked. initView
 * pushes the title bar below the status bar, makes its left action finish the activity, and then
 * attaches the adapter and data source to lc. showLoading also calls lc.load(1) after the base
 * handling.
 */
package com.selbelia.hrplus.circle.ui

import com.blankj.utilcode.util.BarUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.circle.adapter.TopicSquareAdapter
import com.selbelia.hrplus.circle.databinding.CircleActivityTopicSquareBinding
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.circle.vm.MomentViewModel
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.utils.StatusBarUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterUri(path = ["/moments/topic"])
class TopicSquareActivity : BaseActivity<CircleActivityTopicSquareBinding>() {
    private val viewModel: MomentViewModel by viewModel()
    private val adapter: TopicSquareAdapter by lazy { TopicSquareAdapter() }
    override fun showLoading(showLoading: Boolean) {
        super.showLoading(showLoading)
        getBinding()?.lc?.load(1)
    }

    override fun initViews() {
        super.initViews()
    }

    override fun updateStatusBar() {
        // Goes with the top margin that initView adds to tbTitle, which is equal to the status bar
        // height, so the title stays clear of the transparent status bar.
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setLightMode(this, true)
    }


    override fun initView() {
        super.initView()
        getBinding()?.tbTitle?.let {
            BarUtils.addMarginTopEqualStatusBarHeight(it)
        }
        getBinding()?.tbTitle?.onLeftClick {
            finish()
        }
        adapter.onItemClick {
            // The item's code is passed as a String through toString, together with its name.
            MomentsUtils.openTopicMoments(it.code.toString(), it.name)
        }
        getBinding()?.lc?.addAdapter(adapter)
        getBinding()?.lc?.setDataSource(this,viewModel.dsTopicList)
    }

}
