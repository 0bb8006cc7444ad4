package com.selbelia.hrplus.salary.ui

import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.handleAsync
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.salary.R
import com.selbelia.hrplus.salary.adapter.SalarySlipAdapter
import com.selbelia.hrplus.salary.databinding.SalaryActivitySalarySlipBinding
import com.selbelia.hrplus.salary.vm.SalaryState
import com.selbelia.hrplus.salary.vm.SalaryViewModel
import com.selbelia.hrplus.utils.ext.onClick
import com.selbelia.hrplus.utils.ext.screenHeight
import com.selbelia.hrplus.utils.ext.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Reachable under two route paths.
 */
@RouterUri(path = ["/home/salary/slip", "salary"])
class SalarySlipActivity : BaseActivity<SalaryActivitySalarySlipBinding>() {

    private val adapter by lazy { SalarySlipAdapter() }
    private val viewModel by viewModel<SalaryViewModel>()

    override fun initView() {
        super.initView()
        getBinding()?.ivBack?.onClick { finish() }
        getBinding()?.lc?.addAdapter(adapter)
        getBinding()?.lc?.rv?.layoutParams?.height = screenHeight()
        getBinding()?.lc?.rv?.setBackgroundResource(R.drawable.salary_bg)
        // The data source is bound with this activity as the first argument. Loading is started
        // separately by reloadData.
        getBinding()?.lc?.setDataSource(this, viewModel.slipDataSource)
        getBinding()?.tvYear?.onClick {
        }
        // Every item opens the same detail route, and no item data is passed along.
        adapter.onItemClick {
            RouterUtils.navigate("/home/salary/detail")
        }
    }

    override fun initData() {
        super.initData()
        viewModel.observe(SalaryState::year) {
            it.handleAsync { list ->
                getBinding()?.tvYear?.visible()
                // The last entry of the year list is shown as the current year.
                getBinding()?.tvYear?.text = list.lastOrNull() + "年度"
            }
        }
    }

    override fun reloadData(refresh: Boolean) {
        super.reloadData(refresh)
        // Only super receives the refresh flag; load takes no argument.
        getBinding()?.lc?.load()
    }
}
