/*
 * Shows the devices signed in to the account as a vertical list of cards. `initView` shows a
 * loading popup and starts `loadDevices`, then builds the list and its adapter over the shared
 * `deviceList`. `loadDevices` asks `MainModel` for the devices and handles three outcomes. On a
 * network error it swaps the list for an error panel whose reload button repeats the request. On a
 * failure it shows a toast. On success it either refills the list or shows a no-data panel.
 */
package com.selbelia.cloudshield.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import com.selbelia.base.impl.CommonTitleBackClick
import com.selbelia.base.net.IRequestCallBack3
import com.selbelia.base.utils.AppManager
import com.selbelia.base.utils.CollectionExt
import com.selbelia.base.utils.DensityTools
import com.selbelia.base.utils.ResourceUtil
import com.selbelia.base.utils.StatusBarUtil
import com.selbelia.base.utils.ViewUtil
import com.selbelia.base.utils.gone
import com.selbelia.base.utils.visible
import com.selbelia.base.view.BaseActivity
import com.selbelia.base.view.recycle.BaseVBindingAdapter
import com.selbelia.base.view.recycle.VBindingViewHolder
import com.selbelia.cloudshield.R
import com.selbelia.cloudshield.bo.DeviceListBo
import com.selbelia.cloudshield.databinding.ActivityDeviceListBinding
import com.selbelia.cloudshield.databinding.ItemDeviceListBinding
import com.selbelia.cloudshield.net.MainModel
import com.selbelia.cloudshield.utils.LoadingUtil
import org.koin.android.ext.android.inject

class DeviceListActivity : BaseActivity<ActivityDeviceListBinding>() {

    companion object {
        const val REQUEST_CODE = 9001

        /**
         * 设备列表
         */
        fun start(context: Context? = AppManager.getCurrentActivity()) {
            // With a null context, `start` returns without launching anything.
            val intent = Intent(context ?: return, DeviceListActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val mainModel by inject<MainModel>()

    /** 列表卡片边距 */
    private val cardMargin = DensityTools.dp2px(15)
    /**
     * The adapter is built over this list; `onSuccess` clears and refills it in place instead of
     * assigning a new list, then notifies the adapter.
     */
    private val deviceList = mutableListOf<DeviceListBo>()
    private lateinit var deviceListAdapter: DeviceListAdapter
    private lateinit var loadingView: BasePopupView

    /**
     * 列表适配器
     */
    inner class DeviceListAdapter(dataList: List<DeviceListBo>) :
        BaseVBindingAdapter<DeviceListBo, ItemDeviceListBinding>(dataList) {
        override fun convert(holder: VBindingViewHolder<ItemDeviceListBinding>, itemBo: DeviceListBo) {
            val itemView = holder.binding
            itemView.apply {
                // Only the first card also gets a top margin, so the gap between cards is a single
                // margin: with 15dp, 15dp sits above the first card and 15dp below every card.
                if (holder.layoutPosition == 0) {
                    ViewUtil.setMargins(cardItemRootLayout, cardMargin, cardMargin, cardMargin, cardMargin)
                } else {
                    ViewUtil.setMargins(cardItemRootLayout, cardMargin, 0, cardMargin, cardMargin)
                }
                tvItemDeviceName.text = itemBo.deviceName
                // The localized label and the OS type are joined with no separator.
                tvItemDeviceOsType.text = "${getString(R.string.system)}${itemBo.osType}"
                tvItemDeviceTime.text = "${getString(R.string.login_time)}${itemBo.lastLoginTime}"
            }
        }

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup)
            = ItemDeviceListBinding.inflate(inflater, parent, false)
    }

    /**
     * 加载设备列表
     */
    private fun loadDevices() {
        mainModel.getDeviceList(object : IRequestCallBack3<List<DeviceListBo>?> {
            // The reload listener is set again on each network error; tapping it shows the popup
            // again and repeats the whole request.
            override fun onNetworkError(code: String, message: String?) {
                loadingView.dismiss()
                binding.rcDeviceList.gone()
                binding.llNetFailLayout.visible()
                binding.errorIcon.setImageResource(R.drawable.icon_network_failed)
                binding.errorText.text = getString(R.string.net_failed)
                binding.tvNetFailedReload.setOnClickListener {
                    loadingView.show()
                    loadDevices()
                }
            }

            // The current list or panel is left as it is; only the popup is dismissed and the
            // message shown as a toast.
            override fun onFailure(code: String, message: String?) {
                loadingView.dismiss()
                LoadingUtil.showToast(activity, message)
            }

            override fun onSuccess(t: List<DeviceListBo>?) {
                loadingView.dismiss()
                // Both a null and an empty result lead to the no-data panel, which also hides the
                // reload button.
                if (CollectionExt.isNotNullOrEmpty(t)) {
                    binding.rcDeviceList.visible()
                    binding.llNetFailLayout.gone()
                    deviceList.clear()
                    // The `!!` relies on the check above having rejected null.
                    deviceList.addAll(t!!)
                    deviceListAdapter.notifyDataSetChanged()
                } else {
                    binding.rcDeviceList.gone()
                    binding.llNetFailLayout.visible()
                    binding.errorIcon.setImageResource(R.drawable.icon_no_data)
                    binding.errorText.text = getString(R.string.no_data)
                    binding.tvNetFailedReload.gone()
                }
            }
        })
    }

    override fun createViewBinding() = ActivityDeviceListBinding.inflate(layoutInflater)

    override fun initView() {
        StatusBarUtil.setColor(window, ResourceUtil.getColor(R.color.c_386BD7), 1f)
        binding.titleView.setOnTitleBackClick(object : CommonTitleBackClick() {
            override fun onBackClick() {
                finish()
            }
        })
        loadingView = LoadingUtil.createLoadingView(activity)
        // The popup is shown before the request so every callback branch has something to dismiss.
        loadingView.show()
        // `onSuccess` uses `deviceListAdapter`, which is assigned below, so the callback must not
        // run before `initView` returns.
        loadDevices()
        val layoutManager = object : LinearLayoutManager(context) {
            override fun n() = false
        }
        layoutManager.j3(RecyclerView.VERTICAL)
        binding.rcDeviceList.layoutManager = layoutManager
        deviceListAdapter = DeviceListAdapter(deviceList)
        binding.rcDeviceList.adapter = deviceListAdapter
    }

}
