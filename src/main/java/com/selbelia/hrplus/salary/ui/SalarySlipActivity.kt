/*
 * Shows the salary slip list with a year label. initView hands the adapter and the view model's
 * slipDs to lc, and onResume calls lc.load each time the screen comes back. The year label appears
 * only when the view model's year property reports success.
 */
package com.selbelia.hrplus.salary.ui

import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onSuccess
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

@RouterUri(path = ["/home/salary/slip", "salary"])
class SalarySlipActivity : BaseActivity<SalaryActivitySalarySlipBinding>() {

    /**
     * Created on first use, when initView adds it to lc and registers the item click.
     */
    private val adapter by lazy { SalarySlipAdapter() }
    private val viewModel by viewModel<SalaryViewModel>()

    override fun initView() {
        super.initView()
        getBinding()?.ivBack?.onClick { finish() }
        getBinding()?.lc?.addAdapter(adapter)
        getBinding()?.lc?.rv?.layoutParams?.height = screenHeight()
        getBinding()?.lc?.rv?.setBackgroundResource(R.drawable.salary_bg)
        // The data source is bound with this activity as the first argument. Loading is started
        // separately, on each resume.
        getBinding()?.lc?.setDataSource(this, viewModel.slipDs)
        getBinding()?.tvYear?.onClick {
        }
        // Any item click opens the detail route without passing which item was tapped.
        adapter.onItemClick {
            RouterUtils.go("/home/salary/detail")
        }
    }

    override fun initData() {
        super.initData()
        // Only the success case is handled, so the label is made visible only then.
        viewModel.observeProperty(SalaryState::year) {
            it.onSuccess { list ->
                getBinding()?.tvYear?.visible()
                // Uses the last year in the list. An empty list makes lastOrNull null, and the
                // nullable string plus gives "null年度".
                getBinding()?.tvYear?.text = list.lastOrNull() + "年度"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because loading happens on every resume, coming back from the detail screen reloads the
        // list.
        getBinding()?.lc?.load()
    }
}
