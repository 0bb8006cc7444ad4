/*
 * Runs the sign-in screen. On start it restores the saved agreement flag, user name and domain,
 * then wires listeners that keep the userName, password, domain, domainId and domainDesc fields in
 * step with the inputs and the domain popup. Domain choices come first from the local list and are
 * then replaced by the network list, and applyDomainList decides which entry is highlighted. Login
 * checks the fields, calls mainModel.login, and on a non-empty token saves the session, sets up
 * mPaaS user tracking, opens MainActivity and finishes.
 */
package com.selbelia.cloudshield.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.mpaas.mas.adapter.api.MPDiagnose
import com.mpaas.mas.adapter.api.MPLogger
import com.orhanobut.logger.Logger
import com.selbelia.base.listener.addTextChangedListener
import com.selbelia.base.net.IRequestCallBack
import com.selbelia.base.utils.AppManager
import com.selbelia.base.utils.CollectionExt
import com.selbelia.base.utils.SystemUtil
import com.selbelia.base.utils.getAgreeState
import com.selbelia.base.utils.getSavedDomain
import com.selbelia.base.utils.getSavedUserName
import com.selbelia.base.utils.hideView
import com.selbelia.base.utils.setupPasswordInput
import com.selbelia.base.utils.saveLoginState
import com.selbelia.base.utils.saveDomain
import com.selbelia.base.utils.saveUserName
import com.selbelia.base.utils.showView
import com.selbelia.base.utils.saveUserInfo
import com.selbelia.base.utils.saveDomainId
import com.selbelia.base.utils.saveToken
import com.selbelia.base.view.BaseActivity
import com.selbelia.cloudshield.R
import com.selbelia.cloudshield.bo.DomainBo
import com.selbelia.cloudshield.bo.LoginBo
import com.selbelia.cloudshield.databinding.ActivityLoginBinding
import com.selbelia.cloudshield.net.MainModel
import com.selbelia.cloudshield.utils.LoadingUtil
import com.selbelia.cloudshield.utils.getLocalDomainList
import com.selbelia.cloudshield.view.pop.LoginPopupView
import org.koin.android.ext.android.inject

/**
 * 软件登录
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Starts at zero, so the first click always passes isRapidClick; only the forgot-password
     * button uses it.
     */
    var lastClickTime: Long = 0


    private val mainModel: MainModel by inject()


    /**
     * Stays 1 until a saved, default or picked domain replaces it; it is sent to the popup and
     * saved after login.
     */
    private var domainId = 1

    /**
     * Holds the list last applied by applyDomainList and is handed to the popup; it is refilled in
     * place, not swapped.
     */
    private var domainList: MutableList<DomainBo> = mutableListOf()

    private var userName = ""

    private var password = ""

    private var domain = ""

    private var domainDesc = ""

    // 明码暗码
    private var passwordVisible = false

    // 是否同意协议
    private var agreedToTerms = false


    // 切换域名弹出框
    private var domainPopup: LoginPopupView? = null

    /**
     * Created in initData, so startLogin must not run before initData.
     */
    private lateinit var loadView: BasePopupView

    override fun setBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)

    }

    override fun initData() {
        // Creates the loading view first because both login callbacks dismiss it.
        loadView = LoadingUtil.createLoadingView(mContext)
        // 关闭除登录页以外的 activity
        AppManager.finishAllExcept(LoginActivity::class.java)
        // Only a stored value of 1 counts as agreed; any other value starts unticked.
        agreedToTerms = getAgreeState() == 1
        // 恢复保存的协议状态
        updateAgreeIcon(agreedToTerms)
        // 恢复保存的用户名
        val savedUserName = getSavedUserName()
        // The text is set before setupListeners attaches the watcher, so userName and the clear
        // icon are set here by hand.
        if (!TextUtils.isEmpty(savedUserName)) {
            mBinding.etLoginUserName.setText(savedUserName)
            // Puts the cursor after the restored name.
            mBinding.etLoginUserName.setSelection(savedUserName.length)
            userName = savedUserName
            showView(mBinding.ivLoginDelete)
        }
        // 恢复用户选择的域
        restoreDomainSelection()

        // 设置所有监听器
        setupListeners()
    }


    /**
     * 设置所有监听器
     */
    private fun setupListeners() {
        // 用户名输入监听
        mBinding.etLoginUserName.addTextChangedListener {
            // The value is trimmed, so input of only spaces counts as empty and hides the clear
            // icon.
            onTextChanged { s, _, _, _ ->
                userName = s.toString().trim()
                if (userName.isNotEmpty()) {
                    showView(mBinding.ivLoginDelete)
                } else {
                    hideView(mBinding.ivLoginDelete)
                }
            }
        }

        // Clearing the text fires the watcher, which empties userName and hides the icon.
        mBinding.ivLoginDelete.setOnClickListener(::onClearClick)

        mBinding.etLoginUserName.setOnFocusChangeListener(::onUserNameFocusChange)

        // 密码输入监听
        mBinding.etLoginPwd.setupPasswordInput()

        // The password is trimmed too, so surrounding spaces do not count toward the
        // eight-character check.
        mBinding.etLoginPwd.addTextChangedListener {
            onTextChanged { s, _, _, _ ->
                password = s.toString().trim()
            }
        }

        mBinding.loginPwdIcon.setOnClickListener(::onTogglePasswordClick)

        // 域选择点击
        mBinding.loginDomainLayout.setOnClickListener(::onDomainClick)

        // 登录按钮点击
        mBinding.loginButtonText.setOnClickListener(::onLoginClick)

        // 同意协议点击
        mBinding.loginTickIcon.setOnClickListener(::onAgreeClick)

        // 用户协议点击
        mBinding.loginAgreementText.setOnClickListener(::onUserAgreementClick)

        // 忘记密码点击
        mBinding.forgotPwdText.setOnClickListener(::onForgotPwdClick)
    }

    /**
     * 用户名清除按钮点击
     */
    private fun onClearClick(view: View) {
        mBinding.etLoginUserName.setText("")
    }

    /**
     * 用户名输入框焦点变化
     */
    private fun onUserNameFocusChange(view: View, hasFocus: Boolean) {
        // The clear icon shows only while the field has focus and holds text.
        if (hasFocus) {
            if (userName.isNotEmpty()) showView(mBinding.ivLoginDelete)
        } else {
            hideView(mBinding.ivLoginDelete)
        }
    }

    /**
     * 切换密码可见性
     */
    private fun onTogglePasswordClick(view: View) {
        passwordVisible = !passwordVisible
        // Each tap flips between plain and masked text and swaps the eye icon to match.
        if (passwordVisible) {
            mBinding.loginPwdIcon.setImageResource(R.drawable.open_pwd)
            mBinding.etLoginPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            mBinding.loginPwdIcon.setImageResource(R.drawable.close_pwd)
            mBinding.etLoginPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Moves the caret to the end of the trimmed password after the display mode changes.
        if (password.isNotEmpty()) {
            mBinding.etLoginPwd.setSelection(password.length)
        }
    }

    /**
     * 域选择点击
     */
    private fun onDomainClick(view: View) {
        val layoutWidth = mBinding.loginDomainLayout.width
        // A new popup is built on each tap, given the current domainId and the row width.
        domainPopup = LoginPopupView(mActivity, domainId, layoutWidth)

        // A null result leaves the current choice as it was; a picked domain is only saved after a
        // successful login.
        domainPopup?.setOnDismissListener(object : LoginPopupView.OnClickDismissListener {
            override fun onClickDismiss(bo: DomainBo?) {
                bo?.let {
                    domainId = it.id
                    domain = it.domain
                    domainDesc = it.domainDesc
                    mBinding.loginDomainText.text = it.domain + "（" + it.domainDesc + "）"
                }
            }
        })

        XPopup.Builder(mActivity)
            .P(false)
            .D(view)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(domainPopup)
            .show()

        // The cached list is handed over right away, and the fetch below then refreshes the popup
        // through applyDomainList.
        if (domainPopup?.H() == true) {
            domainPopup?.setPopData(domainList)
        }

        loadDomains()
    }

    /**
     * 登录按钮点击
     */
    private fun onLoginClick(view: View) {
        // 验证输入
        if (userName.isEmpty()) {
            LoadingUtil.showToast(mContext, getString(R.string.domain_hint))
            return
        }
        // Checks run in order and stop at the first failure, so only one toast shows, for example
        // a seven-character password fails the length check even when terms are not agreed.
        if (password.isEmpty()) {
            LoadingUtil.showToast(mContext, getString(R.string.pwd_hint))
            return
        }
        if (password.length < 8) {
            LoadingUtil.showToast(mContext, getString(R.string.pwd_eight_hint))
            return
        }
        if (!agreedToTerms) {
            LoadingUtil.showToast(mContext, getString(R.string.agree_user_agreement))
            return
        }

        // 开始登录
        startLogin()
    }

    /**
     * 同意协议点击
     */
    private fun onAgreeClick(view: View) {
        // Only the in-memory flag and icon change here; nothing in this file saves it.
        agreedToTerms = !agreedToTerms
        updateAgreeIcon(agreedToTerms)
    }

    /**
     * 用户协议点击
     */
    private fun onUserAgreementClick(view: View) {
        AgreementActivity.launchActivity(mContext)
    }

    /**
     * 忘记密码点击
     */
    private fun onForgotPwdClick(view: View) {
        if (isRapidClick()) return
        ForgotPwdActivity.launchActivity(mContext)
    }

    /**
     * Uses the login name as the mPaaS user id; it runs only after a token has been saved.
     */
    private fun initMpaasUser() {
        MPLogger.reportUserLogin(userName)
        MPLogger.setUserId(userName)
        MPDiagnose.initSyncChannel(this)
        MPLogger.debug(
            TAG,
            "[NAIPIQ]initMpaasUserId: Sync 通道初始化成功，userId=" + userName
        )
    }


    private fun isRapidClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // With lastClickTime at 1000 ms, a click at 1500 ms is rejected without updating it, and a
        // click at 2100 ms passes and becomes the new start.
        return if (currentTime - lastClickTime < 1000) true
        else { lastClickTime = currentTime; false }
    }


    /**
     * 加载域列表
     */
    private fun loadDomains() {
        // Failures are only logged, so the local list stays in use.
        mainModel.getDomainList(object : IRequestCallBack<List<DomainBo>> {
            override fun onFailed(code: String, msg: String?) {
                Logger.e("loadNetFailed==$msg")
            }

            override fun onSuccess(bo: List<DomainBo>?) {
                applyDomainList(bo!!)
            }
        })
    }

    /**
     * 恢复用户选择的域
     */
    private fun restoreDomainSelection() {
        val savedDomain = getSavedDomain()
        // A saved domain wins over the list's default entry.
        if (savedDomain.isNotEmpty()) {
            domain = savedDomain
            domainDesc = ""
            // An unknown saved domain keeps an empty description until applyDomainList finds it in
            // a list.
            when (savedDomain) {
                "adviser.example" -> domainDesc = getString(R.string.adviser_domain)
                "manage.example" -> domainDesc = getString(R.string.manage_domain)
                "dev.example" -> domainDesc = getString(R.string.dev_domain)
            }
            // Applies the local list at once so the label and highlight show before the network
            // answers.
            applyDomainList(getLocalDomainList(mContext))
        } else {
            domainList = getLocalDomainList(mContext)
            // If several entries have defaultSelect 1 the last one wins; if none has it, domain
            // stays empty and domainId stays 1.
            domainList.forEach { item ->
                if (item.defaultSelect == 1) {
                    domainId = item.id
                    domain = item.domain
                    domainDesc = item.domainDesc
                }
            }
            // 无缓存时先显示本地默认域名，网络刷新后再按 defaultSelect 同步高亮项
            mBinding.loginDomainText.text = "$domain（$domainDesc）"
        }
        // Both branches refresh from the network, and the answer goes through applyDomainList.
        loadDomains()
    }

    /**
     * An empty list is ignored, so the earlier list and label stay.
     */
    private fun applyDomainList(list: List<DomainBo>) {
        if (CollectionExt.isNotEmpty(list)) {
            // First checks whether the current domain is in the new list, since that decides which
            // entry is chosen.
            var have = false
            for (element in list) {
                if (element.domain == domain) {
                    have = true
                    break
                }
            }
            // With no current domain, no entry is chosen, but the list is still stored and the
            // label refreshed.
            if (domain.isNotEmpty()) {
                list.forEach { item ->
                    if (have) {
                        // Example: current domain x and list [a(default 1), x(default 0)] gives x
                        // the flag 1 and a the flag 0, with domainId set to x's id.
                        if (item.domain == domain) {
                            domainId = item.id
                            domain = item.domain
                            domainDesc = item.domainDesc
                            // 本地 sp 域与列表一致时，popup 多选态由 defaultSelect 驱动，刷新后需与高亮一致
                            item.defaultSelect = 1
                        } else {
                            item.defaultSelect = 0
                        }
                    } else {
                        // When the current domain is missing from the list, the default entry
                        // replaces it, the last one if there are several.
                        if (item.defaultSelect == 1) {
                            domainId = item.id
                            domain = item.domain
                            domainDesc = item.domainDesc
                        }
                    }
                }
            }
            // The same list object is kept because the popup is given this field.
            domainList.clear()
            domainList.addAll(list)
            mBinding.loginDomainText.text = "$domain（$domainDesc）"
            domainPopup?.setPopData(domainList)
        }
    }

    /**
     * 更新同意图标
     */
    private fun updateAgreeIcon(agreed: Boolean) {
        mBinding.loginTickIcon.setImageResource(
            if (agreed) R.drawable.icon_login_select else R.drawable.icon_login_unselect
        )
    }

    /**
     * 开始登录
     */
    private fun startLogin() {
        // The device MAC is sent with the credentials.
        val mac = SystemUtil.getMac(mActivity)

        loadView.show()

        // Both callbacks dismiss the loading view before doing anything else.
        mainModel.login(userName, password, domain, mac, object : IRequestCallBack<LoginBo> {
            override fun onFailed(code: String, msg: String?) {
                loadView.dismiss()
                LoadingUtil.showToast(mContext, msg)
                MPLogger.error("LoginActivity","[NAIPIQ]startLogin-loadNetFailed: $code--msg$msg")
            }

            override fun onSuccess(bo: LoginBo?) {
                loadView.dismiss()
                MPLogger.info("LoginActivity","[NAIPIQ]startLogin-loadNetSuccess")
                bo?.let {
                    // An empty token goes through the failure path, which shows a toast and logs
                    // this code.
                    if (TextUtils.isEmpty(it.token)) {
                        onFailed("CLOUDSHIELD-COMMON-0006", "token不能为空")
                        return@let
                    }
                    // Saves the values that initData restores on the next launch, before the main
                    // screen opens.
                    saveToken(it.token)
                    saveUserName(userName)
                    saveDomain(domain)
                    saveDomainId(domainId)
                    val user = Gson().toJson(it)
                    saveUserInfo(user)
                    saveLoginState()

                    initMpaasUser()
                    
                    // Passes on the shortcut flag this activity was started with, or false if it
                    // is missing.
                    MainActivity.launchActivity(
                        mContext,
                        intent?.getBooleanExtra("FROM_SHORTCUT", false) ?: false
                    )
                    // Finishes so that Back from the main screen does not return here.
                    finish()
                }
            }
        })
    }

    companion object {

        /**
         * Defaults to the current activity; with no context it returns without starting anything.
         */
        fun launch(context: Context? = AppManager.currentActivity(), isFromShortcut: Boolean = false) {
            MPLogger.debug(
                TAG,
                "[NAIPIQ]launchActivity: isFromShortcut=$isFromShortcut"
            )
            val intent = Intent(context ?: return, LoginActivity::class.java).apply {
                putExtra("FROM_SHORTCUT", isFromShortcut)
            }
            context.startActivity(intent)
        }
    }
}

/**
 * File-level tag used by the companion and initMpaasUser.
 */
private const val TAG = "LoginActivity"
