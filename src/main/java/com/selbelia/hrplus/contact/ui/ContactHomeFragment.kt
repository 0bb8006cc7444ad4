/*
 * Shows a contact home screen that reloads an org summary through the view model on every resume.
 * It observes that state to switch a status container between loading, success and error with
 * retry, and keeps the last loaded record. Two click targets open the same level route, one
 * passing rootOrgCode and one passing orgId, and both ignore taps until a record has loaded.
 */
package com.selbelia.hrplus.contact.ui

import androidx.core.os.bundleOf
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onLoading
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.showErr
import com.selbelia.hrplus.common.widget.showLoading
import com.selbelia.hrplus.common.widget.showSuccess
import com.selbelia.hrplus.contact.bean.ContactIndex
import com.selbelia.hrplus.contact.databinding.ContactFragmentHomeBinding
import com.selbelia.hrplus.contact.vm.ContactState
import com.selbelia.hrplus.contact.vm.ContactViewModel
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.ext.onThrottledClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactHomeFragment : BaseFragment<ContactFragmentHomeBinding>() {

    val viewModel: ContactViewModel by viewModel()

    /**
     * Set only by a successful non-null load, so the click handlers check isInitialized before
     * reading it.
     */
    private lateinit var mMyOrg: ContactIndex


    private fun fetchData() {
        viewModel.loadContactHome()
    }


    /**
     * Reloading on every resume refreshes the data whenever the fragment returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        fetchData()
    }

    override fun initData() {
        super.initData()
        viewModel.observeProperty(ContactState::getContactHome) {
            it.onSuccess {
                // A null success leaves the previous record, the org name and the status container
                // unchanged.
                if (it == null) return@onSuccess
                mMyOrg = it
                binding?.tvOrgName?.text = it.orgText
                binding?.msc?.showSuccess()
            }
            it.onLoading {
                binding?.msc?.showLoading()
            }
            it.onFail {
                // The retry action repeats the same load that onResume starts.
                binding?.msc?.showErr {
                    fetchData()
                }
            }

        }
    }

    override fun initView() {
        super.initView()
        binding?.vgStruct?.onThrottledClick {
            if (!::mMyOrg.isInitialized) return@onThrottledClick
            RouterUtils.go(
                path = "/contact/level",
                bundle = bundleOf("orgCode" to mMyOrg.rootOrgCode),
            )
        }
        binding?.vgMyStruct?.onThrottledClick {
            if (!::mMyOrg.isInitialized) return@onThrottledClick
            RouterUtils.go(
                path = "/contact/level",
                bundle = bundleOf("orgCode" to mMyOrg.orgId),
            )
        }
    }
}
