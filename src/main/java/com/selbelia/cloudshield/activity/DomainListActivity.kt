/*
 * Shows the user's bound domain accounts followed by their trusted devices in one RecyclerView.
 * initData shows a loading popup and calls loadAccountList. On success, that method resets the
 * adapter, appends the accounts and then calls loadCredibleDevice, which appends a placeholder or
 * a device header plus the device rows. Row child clicks either open the password change screen
 * for an account or confirm and delete a device. Returning from the add-domain screen reloads the
 * whole chain, and the msc view switches between the success, empty and error states along the
 * way.
 */
package com.selbelia.cloudshield.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lxj.xpopup.core.BasePopupView
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.impl.CommonTitleBackClick
import com.selbelia.base.net.IRequestCallBack
import com.selbelia.base.net.IRequestCallBack3
import com.selbelia.base.utils.AppManager
import com.selbelia.base.utils.dpToPxInt
import com.selbelia.base.utils.isNotEmpty
import com.selbelia.base.utils.ResourceUtil
import com.selbelia.base.view.BaseActivity
import com.selbelia.cloudshield.activity.adapters.DomainAdapter
import com.selbelia.cloudshield.bo.AccountListBo
import com.selbelia.cloudshield.bo.CredibleDeviceBo
import com.selbelia.cloudshield.bo.QrcodeInfoBo
import com.selbelia.cloudshield.net.MainModel
import com.selbelia.cloudshield.ui.R
import com.selbelia.cloudshield.ui.databinding.ActivityDomainListBinding
import com.selbelia.cloudshield.utils.LoadingUtil
import com.selbelia.hrplus.common.widget.HintDialogV2
import com.selbelia.hrplus.common.widget.showErr
import com.selbelia.hrplus.common.widget.showNone
import com.selbelia.hrplus.common.widget.showSuccess
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.getResString
import com.selbelia.hrplus.utils.ext.onThrottledClick
import org.koin.android.ext.android.inject

@RouterUri(path = ["/domain/list"])
class DomainListActivity : BaseActivity<ActivityDomainListBinding>() {
    /**
     * Assigned in initData, and holds a mixed list: AccountListBo rows, CredibleDeviceBo rows and
     * the marker entries that loadCredibleDevice adds.
     */
    private lateinit var domainListAdapter: DomainAdapter
    /**
     * Created in initData and shown before each full load; every loadAccountList callback
     * dismisses it, but loadCredibleDevice does not touch it.
     */
    private lateinit var loadingPopView: BasePopupView
    private val mainModel by inject<MainModel>()


    private val spacing = dpToPxInt(15)


    override fun createViewBinding(): ActivityDomainListBinding = ActivityDomainListBinding.inflate(layoutInflater)

    private fun injectChildClick() {
        // Child clicks are dispatched by view id, and the item is cast to the type that row should
        // hold; a failed cast ends the handler with no action.
        domainListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvItemUpdatePwd -> {
                    val accountList = adapter.getItem(position) as? AccountListBo ?: return@setOnItemChildClickListener
                    // Started for result with request code 6002, so a successful change comes back
                    // through onActivityResult carrying a "hint" extra.
                    ForgotPwdActivity.launchWithDomain(
                        this,
                        accountList.domainNo,
                        accountList.domain,
                        accountList.domainDesc,
                        accountList.id
                    )
                }
                R.id.tv_delete_device -> {
                    // Ask for confirmation before removing the trusted device
                    val hintDialog = HintDialogV2(this)
                    hintDialog.setTitle(getResString(com.selbelia.resource.R.string.confirm_remove_device))
                    hintDialog.onLeftClick { it.dismiss() }
                    hintDialog.onRightClick {
                        it.dismiss()
                        // The item is fetched by the position captured when the row was clicked,
                        // but only at the moment the dialog's confirm button is pressed.
                        val item = adapter.getItem(position) as? CredibleDeviceBo ?: return@onRightClick
                        mainModel.delCredibleDevice(item.id, object : IRequestCallBack<BaseNetBo<Any>> {
                            override fun loadSuccess(resultBo: BaseNetBo<Any>?) {
                                ToastUtil.showToastWithOffset(resultBo?.message)
                                domainListAdapter.remove(item)
                                domainListAdapter.removeDeviceTitle()
                                // If the only entry left is the TYPE_EMPTY placeholder that
                                // loadCredibleDevice adds when there are no accounts, nothing real
                                // remains, so the empty state is shown.
                                if (domainListAdapter.data.size == 1 && domainListAdapter.data[0].itemType == DomainAdapter.TYPE_EMPTY) {
                                    binding.msc.showNone()
                                }
                            }

                            override fun loadNetFailed(code: String, msg: String?) {
                            }
                        })
                    }
                    hintDialog.show()
                }
            }
        }
    }

    /**
     * On success the adapter is replaced with an empty list before accounts are added, so a reload
     * after adding a domain does not duplicate rows. A network failure shows an error view whose
     * retry calls this method again, and a business failure hides the title's right text and shows
     * the server message.
     */
    private fun loadAccountList() {
        mainModel.getAccountList(object : IRequestCallBack3<List<AccountListBo>> {
            override fun loadNetFailed(code: String, msg: String?) {
                loadingPopView.dismiss()
                binding.msc.showErr {
                    loadAccountList()
                }
            }

            override fun loadBusinessFailed(code: String, msg: String?) {
                loadingPopView.dismiss()
                binding.ctAgreementTitle.setRightTextGone()
                LoadingUtil.showConnectNetFailed(activity, msg)
            }

            override fun loadSuccess(data: List<AccountListBo>?) {
                loadingPopView.dismiss()
                domainListAdapter.setNewInstance(ArrayList())
                // With no accounts the state view is left alone here; loadCredibleDevice then
                // chooses between the empty state and the placeholder.
                if (data.isNotEmpty()) {
                    binding.msc.showSuccess()
                    if (data != null) {
                        domainListAdapter.addData(data)
                    }
                }
                // Called after every successful account load, even an empty one, so the device
                // rows always come after the accounts in the list.
                loadCredibleDevice()
            }
        })
    }

    /**
     * Depends on loadAccountList having already reset and filled the adapter, because it reads the
     * adapter's data to learn whether any accounts exist.
     */
    private fun loadCredibleDevice() {
        mainModel.getCredibleDevice(object : IRequestCallBack3<List<CredibleDeviceBo>> {
            override fun loadNetFailed(code: String, msg: String?) {
            }

            override fun loadBusinessFailed(code: String, msg: String?) {
            }

            override fun loadSuccess(data: List<CredibleDeviceBo>?) {
                // With no accounts, either show the empty state or insert the TYPE_EMPTY
                // placeholder ahead of the devices.
                if (domainListAdapter.data.isNullOrEmpty()) {
                    if (data.isNullOrEmpty()) binding.msc.showNone()
                    else {
                        binding.msc.showSuccess()
                        // Example: no accounts and two devices give the list [TYPE_EMPTY,
                        // TYPE_DEVICE_TITLE, device, device]. No accounts and no devices give the
                        // empty state and an empty list.
                        domainListAdapter.addData(object : MultiItemEntity {
                            override val itemType: Int
                                get() = DomainAdapter.TYPE_EMPTY
                        })
                    }
                }
                // An empty device list adds neither the TYPE_DEVICE_TITLE header nor any rows.
                if (data.isNullOrEmpty()) return
                domainListAdapter.addData(object : MultiItemEntity {
                    override val itemType: Int
                        get() = DomainAdapter.TYPE_DEVICE_TITLE
                })
                if (data != null) {
                    domainListAdapter.addData(data)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, including backing out of the screen, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            // 6001: returned from adding a domain, 6002: returned from changing a password
            if (requestCode == 6001) {
                var hintStr = data?.getStringExtra("hint")
                if (TextUtils.isEmpty(hintStr)) hintStr = getString(com.selbelia.resource.R.string.bind_success)
                LoadingUtil.showConnectNetFailed(activity, hintStr)
                // The popup is shown again because loadAccountList dismisses it in each of its
                // callbacks; the full list is then reloaded to include the new domain account.
                loadingPopView.show()
                loadAccountList()
            } else if (requestCode == 6002) {
                var hintStr = data?.getStringExtra("hint")
                // A password change only shows its hint; the list is not reloaded.
                if (TextUtils.isEmpty(hintStr)) hintStr = getString(com.selbelia.resource.R.string.update_success)
                LoadingUtil.showConnectNetFailed(activity, hintStr)
            }
        }
    }

    override fun initData() {
        StatusBarUtil.applyStatusBar(this, ResourceUtil.getColor(com.selbelia.resource.R.color.white), true)
        binding.ctAgreementTitle.setOnTitleBackClick(object : CommonTitleBackClick {
            override fun onBackClick() {
                finish()
            }
        })
        // Must exist before loadAccountList runs, since each of its callbacks calls dismiss on
        // this lateinit field.
        loadingPopView = LoadingUtil.createLoadingView(activity)
        loadingPopView.show()
        loadAccountList()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rcDoMainList.layoutManager = layoutManager
        domainListAdapter = DomainAdapter()
        binding.rcDoMainList.adapter = domainListAdapter

        // Opens AddDomainActivity with an empty QrcodeInfoBo under request code 6001, which is
        // handled in onActivityResult.
        binding.root.findViewById<View>(R.id.tv_add_domain).onThrottledClick {
            AddDomainActivity.start(activity, QrcodeInfoBo(), 6001)
        }
        // Registered after the adapter is assigned, because injectChildClick dereferences the
        // lateinit domainListAdapter.
        injectChildClick()
    }

    companion object {
        /**
         * Defaults to AppManager's context, and a null context makes this a no-op. A non-Activity
         * context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
         */
        fun start(context: Context? = AppManager.getContext()) {
            if (context == null) return
            val intent = Intent(context, DomainListActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
