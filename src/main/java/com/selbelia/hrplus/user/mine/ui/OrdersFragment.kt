/*
 * Shows one order list, filtered by a status taken from the fragment arguments, through the lc
 * list view, which is bound to this adapter and the view model's ordersDs data source. Tapping an
 * item routes to its url, and each resume silently reloads the list for the stored status.
 */
package com.selbelia.hrplus.user.mine.ui

import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.user.databinding.UserFragmentOrdersBinding
import com.selbelia.hrplus.user.mine.ui.adapter.OrdersAdapter
import com.selbelia.hrplus.user.mine.vm.UserOrdersViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrdersFragment : BaseFragment<UserFragmentOrdersBinding>() {
    private val viewModel by viewModel<UserOrdersViewModel>()
    private val mAdapter by lazy { OrdersAdapter() }

    private var status: Int? = 0
    override fun loadData(showLoading: Boolean) {
        super.loadData(showLoading)
        // If the arguments are missing, status is null, and if only the key is missing it is 0.
        // onResume treats null as 0.
        status = arguments?.getInt(ARG_ORDER_STATUS, 0)

    }

    companion object {
        const val ARG_ORDER_STATUS = "orderStatus"
    }

    override fun onResume() {
        super.onResume()
        binding?.lc?.reloadSilent(status ?: 0)
    }

    override fun initView() {
        super.initView()
        mAdapter.onItemClick {
            RouterUtils.go(it.url)
        }
        binding?.lc?.apply {
            addAdapter(mAdapter)
            setDataSource(this@OrdersFragment, viewModel.ordersDs)
        }
    }
}
