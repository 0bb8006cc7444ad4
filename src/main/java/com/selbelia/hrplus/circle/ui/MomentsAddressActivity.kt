/*
 * Lets the user pick a place from a list searched around their current position, then returns that
 * choice to the caller. LocationClient gets a fix, stores it as selectedPoint and loads the list
 * from the search box's text and that point. The search key reloads with the stored point, or
 * locates again when there is no fix yet. Tapping a row finishes with result code 3 and the chosen
 * PoiItem. Before the screen opens, the route passes through a location-permission interceptor.
 */
package com.selbelia.hrplus.circle.ui

import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.circle.adapter.MomentsAddressAdapter
import com.selbelia.hrplus.circle.databinding.CircleActivityAddressBinding
import com.selbelia.hrplus.circle.vm.MomentViewModel
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.widget.showLoading
import com.selbelia.hrplus.permission.LocationPermissionInterceptor
import com.selbelia.hrplus.utils.LocationClient
import com.selbelia.hrplus.utils.ext.onThrottledClick
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 选择位置页面
 */
@RouterUri(path = ["/moments/address"], interceptors = [LocationPermissionInterceptor::class])
class MomentsAddressActivity : BaseActivity<CircleActivityAddressBinding>() {

    private val viewModel: MomentViewModel by viewModel()
    private val adapter = MomentsAddressAdapter()
    /**
     * Null until the first successful fix; refresh sends it as the search centre.
     */
    private var selectedPoint: LatLonPoint? = null
    private val mClient by lazy { LocationClient(this) }
    /**
     * The place chosen on an earlier visit, marked as selected in the adapter.
     */
    private val selectPoi by lazy { intent.getParcelableExtra<PoiItem>("data") }

    override fun initData() {
        super.initData()

        mClient.setSuccessListener {
            selectedPoint = LatLonPoint(it!!.latitude, it.longitude)
            refresh()
        }
        // The first list load waits for this fix, because only the success listener calls refresh.
        mClient.restartLocation()
        adapter.selectedItem = selectPoi
    }

    override fun initView() {
        super.initView()

        binding?.lc?.msc?.showLoading()
        binding?.lc?.addAdapter(adapter)
        binding?.lc?.setDataSource(this, viewModel.dsSearch)

        binding?.ivClear?.onThrottledClick {
            binding?.etSearch?.setText("")
        }

        binding?.tbTitle?.onRightClick { finish() }
        binding?.etSearch?.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                binding?.lc?.msc?.showLoading()

                // With no fix yet, the search waits for relocation; the success listener then runs
                // refresh with the typed text.
                if (selectedPoint == null) {
                    mClient.restartLocation()
                } else {
                    refresh()
                }
            }
            // Returning false leaves the editor action to default handling.
            false
        }

        adapter.onItemClick {
            // Items whose poiId is null or empty come back as a null extra rather than the item.
            setResult(3, Intent().putExtra("data", if (it.poiId.isNullOrEmpty()) null else it))
            finish()
        }
    }

    private fun refresh() {
        // The query is read at call time, so a refresh after a fix uses whatever is currently
        // typed.
        binding?.lc?.load(binding?.etSearch?.text.toString(), selectedPoint)
    }
}
