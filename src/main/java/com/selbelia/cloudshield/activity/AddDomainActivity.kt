/*
 * Collects a user name, password and domain, then submits them through MainModel.bindAccount; when
 * the server answers SUCCESS it returns RESULT_OK with the server message. The domain comes either
 * from a QrcodeInfoBo extra passed by start, which fixes the choice, or from a local default list
 * that MainModel.getDomains then refreshes and that an XPopup dropdown offers. Text listeners keep
 * userName and password in fields and enable the submit button only while both are non-empty. The
 * loading view created in initData must exist before bindAccount runs, because each of its
 * callbacks dismisses it.
 */
package com.selbelia.cloudshield.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.impl.CommonTitleBackClick
import com.selbelia.base.listener.addTextChangedListener
import com.selbelia.base.net.IRequestCallBack
import com.selbelia.base.net.IRequestCallBack3
import com.selbelia.base.utils.DialogUtil
import com.selbelia.base.utils.NetworkUtil
import com.selbelia.base.utils.ResourceUtil
import com.selbelia.base.utils.initEditText
import com.selbelia.base.utils.isNotEmpty
import com.selbelia.base.view.BaseActivity
import com.selbelia.cloudshield.bo.DomainBo
import com.selbelia.cloudshield.bo.QrcodeInfoBo
import com.selbelia.cloudshield.net.MainModel
import com.selbelia.cloudshield.ui.databinding.ActivityAddDomainBinding
import com.selbelia.cloudshield.utils.LoadingUtil
import com.selbelia.cloudshield.utils.getDefaultDomains
import com.selbelia.cloudshield.view.pop.AddDomainPopupView
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.hideView
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.showView
import com.selbelia.resource.R
import org.koin.android.ext.android.inject

class AddDomainActivity : BaseActivity<ActivityAddDomainBinding>() {

    val mainModel: MainModel by inject()

    private lateinit var loadView: BasePopupView
    private var domainPopup: AddDomainPopupView? = null
    private var pageType = 0
    private var pwdVisible = false     //   密码是否可见
    /**
     * Id of the chosen domain. It is passed to AddDomainPopupView, and loadDomains uses it to mark
     * the matching item with defaultSelect = 1. It changes only when the user picks an item in the
     * popup.
     */
    private var domainId = 1
    /**
     * Replaced by loadDefaultDomain with the local defaults, then cleared and refilled in place by
     * loadDomains. A failed or empty server response leaves the previous entries untouched.
     */
    private var domainList: MutableList<DomainBo> = mutableListOf()
    private var userName = ""     //用户名
    private var password = ""      //密码
    /**
     * Sent as the first argument of bindAccount; it is set from the QR code, the first default
     * entry or the popup selection.
     */
    private var domain = ""      //域名

    companion object {
        const val TAG = "AddDomainActivity"
        const val EXTRA_QRCODE_INFO = "qrcode_info"

        /**
         * The caller gets RESULT_OK with a "hint" extra on success; the QrcodeInfoBo is read back
         * with getSerializableExtra in initData.
         */
        fun start(activity: Activity, qrcodeBo: QrcodeInfoBo, requestCode: Int) {
            val intent = Intent(activity, AddDomainActivity::class.java)
            intent.putExtra(EXTRA_QRCODE_INFO, qrcodeBo)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun createViewBinding() = ActivityAddDomainBinding.inflate(layoutInflater)

    override fun initData() {
        StatusBarUtil.applyStatusBar(
            this,
            color = ResourceUtil.getColor(R.color.c_F4F9FD),
            isLightMode = true
        )
        // Created before any listener is set, so the lateinit field is ready when bindAccount
        // shows it.
        loadView = LoadingUtil.createLoadingView(activity)
        binding.ctAddDomainTitle.setOnTitleBackClick(object : CommonTitleBackClick {
            override fun onBackClick() {
                finish()
            }
        })
        // A missing extra yields null here, which falls through to the selectable default-domain
        // path.
        val qrcodeInfoBo = intent?.getSerializableExtra(EXTRA_QRCODE_INFO) as QrcodeInfoBo?
        var clickDomain = false
        if (qrcodeInfoBo != null) {
            val qrCodeDomain = qrcodeInfoBo.domain
            val qrCodeDesc = qrcodeInfoBo.domainDesc
            pageType = qrcodeInfoBo.pageType
            // Both the domain and its description must be non-empty to fix the domain. For
            // example, a domain with an empty description still sets clickDomain, so the default
            // list and the popup are used instead. The arrow is hidden because no click listener
            // is attached in that case.
            if (!TextUtils.isEmpty(qrCodeDomain) && !TextUtils.isEmpty(qrCodeDesc)) {
                domain = qrCodeDomain
                binding.ivAddDomainArrow.setGone()
                binding.tvAddDomainDomain.text = "$qrCodeDomain（$qrCodeDesc）"
            } else {
                clickDomain = true
            }
        } else {
            clickDomain = true
        }
        if (clickDomain) {
            loadDefaultDomain()
        }
        initListeners(clickDomain)
    }

    private fun initListeners(clickDomain: Boolean) {
        binding.etAddDomainUserName.isFocusable = true
        binding.etAddDomainUserName.isFocusableInTouchMode = true
        binding.etAddDomainUserName.requestFocus()
        // Values are stored trimmed, so input made only of spaces counts as empty and keeps submit
        // disabled.
        binding.etAddDomainUserName.addTextChangedListener {
            onTextChanged { s, _, _, _ ->
                userName = s.toString().trim()
                updateSubmitState()     // 提交按钮状态
                //  输入框有值显示删除按钮，无值隐藏删除按钮
                if (userName.isNotEmpty()) {
                    binding.ivAddDomainDelete.showView()
                } else {
                    binding.ivAddDomainDelete.hideView()
                }
            }
        }
        //  用户名输入框中有值点击删除图标，清空输入框
        binding.ivAddDomainDelete.setOnClickListener { onClearUserNameClick(it) }
        // Together with the text listener, this shows the delete icon only while the field is
        // focused and non-empty.
        binding.etAddDomainUserName.setOnFocusChangeListener { v, hasFocus ->
            onUserNameFocusChange(v, hasFocus)
        }
        binding.etAddDomainPwd.initEditText()
        binding.etAddDomainPwd.addTextChangedListener {
            onTextChanged { s, _, _, _ ->
                password = s.toString().trim()
                updateSubmitState()     // 提交按钮状态
            }
        }
        //  密码可见、不可见效果切换
        binding.ivAddDomainPwdIcon.setOnClickListener { onPwdToggleClick(it) }
        // Only selectable domains get a click handler; a domain taken from the QR code cannot be
        // changed.
        if (clickDomain) {
            //  显示选择域名的弹窗
            binding.clAddDomainDomain.setOnClickListener { onDomainClick(it) }
        }

        // Starts disabled until updateSubmitState sees both fields non-empty.
        binding.tvAddDomainSubmit.isEnabled = false
        binding.tvAddDomainSubmit.setOnClickListener {
            onSubmitClick(it)
        }
    }

    // 删除图标
    private fun onClearUserNameClick(it: View) {
        binding.etAddDomainUserName.setText("")
    }

    // 用户名焦点处理
    private fun onUserNameFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            //  已获得焦点,  输入框有值展示删除按钮
            if (userName.isNotEmpty()) {
                binding.ivAddDomainDelete.showView()
            }
        } else {
            //  失去焦点,  隐藏删除按钮
            binding.ivAddDomainDelete.hideView()
        }
    }
    // 密码切换图标
    private fun onPwdToggleClick(it: View) {
        // Each tap flips between plain and masked text and swaps the icon to match.
        pwdVisible = !pwdVisible
        if (pwdVisible) {   //  密码可见
            binding.ivAddDomainPwdIcon.setImageResource(R.drawable.open_pwd)
            binding.etAddDomainPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {    //  密码不可见
            binding.ivAddDomainPwdIcon.setImageResource(R.drawable.close_pwd)
            binding.etAddDomainPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        if (password.isNotEmpty()) {
            // After the transformation method is switched, the cursor is moved back to the end of
            // the text.
            binding.etAddDomainPwd.setSelection(password.length) // 光标移到末尾
        }
    }
    //  域名
    private fun onDomainClick(it: View) {
        // The popup matches the domain row's width and is shifted horizontally to the row's left
        // edge on screen.
        val viewWidth = binding.clAddDomainDomain.width
        domainPopup = AddDomainPopupView(context, domainId, viewWidth)
        domainPopup?.setOnDismissListener(object : AddDomainPopupView.OnClickDismissListener {
            override fun onDismissed(itemBo: DomainBo?) {
                if (itemBo == null) return
                domainId = itemBo.id
                domain = itemBo.domain
                binding.tvAddDomainDomain.text = "${itemBo.domain}（${itemBo.domainDesc}）"
            }
        })
        var location = IntArray(2)
        binding.clAddDomainDomain.getLocationOnScreen(location)
        XPopup.Builder(context).offsetX(location[0]).isViewMode(false)
            .atView(binding.tvAddDomainDomain).popupPosition(PopupPosition.Bottom)
            .asCustom(domainPopup)
            .show()
        // If the popup is already showing, it is filled with the cached list at once.
        // loadDomains(true) then replaces that with fresh data and the selection mark.
        if (domainPopup?.isShow == true) {
            domainPopup?.setPopData(domainList)
        }
        loadDomains(true)
    }

    //  提交按钮
    private fun onSubmitClick(it: View) {
        // Only a non-empty password shorter than 8 characters is rejected; an empty one cannot
        // reach here because submit is disabled. For example, "abc1234" (7) shows the hint, while
        // "abc12345" (8) is submitted.
        if (!TextUtils.isEmpty(password) && password.length < 8) {
            LoadingUtil.showConnectNetFailed(activity, getString(R.string.pwd_eight_hint))
            return
        }
        bindAccount()
    }

    private fun bindAccount() {
        loadView.show()
        mainModel.bindAccount(
            domain, userName, password,
            object : IRequestCallBack3<BaseNetBo<Any>> {
                override fun loadNetFailed(code: String, message: String?) {
                    loadView.dismiss()
                    // Without connectivity a generic connection message is shown; otherwise the
                    // server's message is shown.
                    val connectStr = if (!NetworkUtil.isNetworkAvailable(activity)) {    // 网络未连接时，提示网络未连接
                        getString(R.string.connect_net_failed)
                    } else {
                        message
                    }
                    LoadingUtil.showConnectNetFailed(activity, connectStr)
                    SLog.e(TAG, "bindAccount_error=${message}")
                }

                override fun loadBusinessFailed(code: String, message: String?) {
                    loadView.dismiss()
                    LoadingUtil.showConnectNetFailed(activity, message)
                    SLog.e(TAG, "bindAccount_error=${message}")
                }

                override fun loadSuccess(data: BaseNetBo<Any>?) {
                    loadView.dismiss()
                    if (data != null) {
                        // There are three outcomes: SUCCESS returns to the caller,
                        // CLOUDSHIELD-COMMON-0012 opens the token popup, and any other code shows
                        // its message. A null body shows the default failure text.
                        if (data.code == "SUCCESS") {      // 绑定成功，返回列表
                            // This intent only carries the result for setResult; the caller reads
                            // its "hint" extra.
                            val intent = Intent(activity, DomainListActivity::class.java)
                            intent.putExtra("hint", data.message)
                            setResult(RESULT_OK, intent)
                            finish()
                        } else if (data.code == "CLOUDSHIELD-COMMON-0012") {
                            DialogUtil.showTokenPopup(data.message, activity)
                        } else {
                            LoadingUtil.showConnectNetFailed(activity, data.message)
                        }
                    } else {
                        LoadingUtil.showConnectNetFailed(activity)
                    }
                }
            }
        )
    }

    //  用户名、密码不为空时，按钮可使用
    private fun updateSubmitState() {
        binding.tvAddDomainSubmit.isEnabled = userName.isNotEmpty() && password.isNotEmpty()
    }

    /**
     * isShow is true only when called from onDomainClick, so background refreshes update
     * domainList without pushing data into the popup.
     */
    private fun loadDomains(isShow: Boolean) {
        mainModel.getDomains(
            object : IRequestCallBack<List<DomainBo>> {
                override fun loadNetFailed(code: String, message: String?) {
                    SLog.e(TAG, "loadNetFailed==${message}")
                }
                override fun loadSuccess(resultList: List<DomainBo>?) {
                    // Only a non-empty response replaces the cached list.
                    if (resultList.isNotEmpty()) {
                        domainList.clear()
                        domainList.addAll(resultList!!)
                    }
                    // Marks the selection. For example, with domainId 2 and item ids 1, 2, 3,
                    // defaultSelect becomes 0, 1, 0.
                    if (isShow && domainList.isNotEmpty()) {
                        for (item in domainList) {
                            if (domainId == item.id) {
                                item.defaultSelect = 1
                            } else {
                                item.defaultSelect = 0
                            }
                        }
                        domainPopup?.setPopData(domainList)
                    }
                }
            })
    }

    /**
     * The first default entry becomes the displayed and submitted domain, so something is selected
     * before any network reply. loadDomains(false) then refreshes the cache without changing that
     * choice.
     */
    private fun loadDefaultDomain() {
        domainList = getDefaultDomains(activity)
        if (domainList.isNotEmpty()) {
            val domainsBo = domainList[0]
            domain = domainsBo.domain
            binding.tvAddDomainDomain.text = "$domain（${domainsBo.domainDesc}）"
        }
        loadDomains(false)
    }
}
