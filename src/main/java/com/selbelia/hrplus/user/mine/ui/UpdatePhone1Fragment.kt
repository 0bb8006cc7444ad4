/*
 * Shows the user's current mobile number as the first step of changing it, inside
 * UpdatePhoneActivity. loadData asks MineViewModel for user info, the observer set in initData
 * writes the mobile into the view, and the button hands over to UpdatePhone2Fragment.
 */
package com.selbelia.hrplus.user.mine.ui

import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.user.databinding.UserFragmentPhoneBinding
import com.selbelia.hrplus.user.mine.vm.MineState
import com.selbelia.hrplus.user.mine.vm.MineViewModel
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @describe：更换手机号第一页
 */
class UpdatePhone1Fragment : BaseFragment<UserFragmentPhoneBinding>() {
    private val viewModel: MineViewModel by viewModel()

    override fun loadData(showLoading: Boolean) {
        super.loadData(showLoading)
        viewModel.loadUserInfo()
    }

    /**
     * Hiding and showing a fragment does not call onResume, so the title is restored here when
     * this page is shown again; onResume covers the first display.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            return
        }
        (activity as? UpdatePhoneActivity)?.updateTitle(resToString(R.string.telephone))
    }

    override fun onResume() {
        super.onResume()
        (activity as? UpdatePhoneActivity)?.updateTitle(resToString(R.string.telephone))
    }

    override fun initData() {
        super.initData()
        // A success with null data is ignored, so the previously shown number stays.
        viewModel.observeProperty(MineState::getUserInfo) { resp ->
            resp.onSuccess { data ->
                data ?: return@onSuccess
                binding?.tvPhone?.text = data.mobile
            }
        }
    }

    override fun initView() {
        super.initView()
        // If the host is not UpdatePhoneActivity, the click does nothing.
        binding?.tvUpdatePhone?.onThrottledClick {
            (activity as? UpdatePhoneActivity)?.let {
                it.showFragment(
                    UpdatePhone2Fragment(),
                    UpdatePhone2Fragment::class.java.simpleName
                )
            }
        }
    }
}
