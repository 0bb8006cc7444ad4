/*
 * Drives the login screen: password login that must first pass a captcha page shown in a WebView,
 * SMS code login for a phone number, and an entry to one-key login, all sent through
 * LoginViewModel as LoginReq objects. initViews wires the inputs, the privacy agreement row and
 * the mode toggle. The submit button will not proceed until the privacy row is selected, then
 * picks the login path from the tag on tvLoginType. initData observes LoginState: Loading shows a
 * dialog, Success stores tokens, opens the home route and finishes, and failures go through
 * handleLoginError, which also reloads the captcha. The paths share state through the tvLoginType
 * tag, captchaKey, loadingDialog, oauthActivity and the static showErrorDetail flag.
 */
package com.selbelia.hrplus.login.ui

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.Utils
import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.google.android.material.shape.ShapeAppearanceModel
import com.rich.oauth.core.RichAuth
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.base.utils.WebviewUtil
import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.common.base.ext.BActivity
import com.selbelia.hrplus.utils.ext.bind
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.constants.ThirdKey
import com.selbelia.hrplus.common.widget.EnvDialog
import com.selbelia.hrplus.common.widget.HintDialog
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.common.widget.MyLinkMovementMethod
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.image.ImageManager
import com.selbelia.hrplus.login.OnekeyLoginHelper
import com.selbelia.hrplus.login.bean.LoginReq
import com.selbelia.hrplus.login.databinding.LoginActivityBinding
import com.selbelia.hrplus.login.impl.LoginServiceImpl
import com.selbelia.hrplus.login.ui.dialog.PrivacyDialog
import com.selbelia.hrplus.login.vm.LoginState
import com.selbelia.hrplus.login.vm.LoginViewModel
import com.selbelia.hrplus.login.widget.InputView
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.storage.DataStoreUtils
import com.selbelia.hrplus.utils.AppConfig
import com.selbelia.hrplus.utils.InitUtil
import com.selbelia.hrplus.utils.LanguageConfig
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.appendClickable
import com.selbelia.hrplus.utils.ext.buildDrawable
import com.selbelia.hrplus.utils.ext.colorRes
import com.selbelia.hrplus.utils.ext.cornerRadius
import com.selbelia.hrplus.utils.ext.dp
import com.selbelia.hrplus.utils.ext.dpFloat
import com.selbelia.hrplus.utils.ext.gone
import com.selbelia.hrplus.utils.ext.hide
import com.selbelia.hrplus.utils.ext.onTapCount
import com.selbelia.hrplus.utils.ext.onTextChange
import com.selbelia.hrplus.utils.ext.safeClick
import com.selbelia.hrplus.utils.ext.screenHeight
import com.selbelia.hrplus.utils.ext.stringRes
import com.selbelia.hrplus.utils.ext.visible
import com.selbelia.hrplus.utils.ext.wrapContent
import com.selbelia.space.easywork.module.common.help.VerifyInterface
import com.selbelia.space.easywork.module.common.utils.MMKVUtils
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Reachable through both router paths, and registered for soft keyboard height changes so the form
 * can be lifted above the keyboard.
 */
@RouterUri(path = ["/user/login", "login"])
class LoginActivity : BActivity<LoginActivityBinding>(),
    KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Elapsed-realtime timestamp of the last back press that only showed the exit tip;
     * onBackPressed compares against it so that a second press within 1000 ms is needed to exit.
     */
    private var lastBackPressTime = 0L
    companion object {
        /**
         * Static, so once seven taps on the logo set it, it stays on for every later instance in
         * the process; handleLoginError then toasts the full stack trace instead of the generic
         * network error.
         */
        var showErrorDetail = false
    }

    private val isOldCapture by lazy { false }
    /**
     * Assigned outside this class. While it is non-null and not finishing, the loading dialog is
     * shown on it, and the auth page is closed once login succeeds or fails.
     */
    internal var oauthActivity: GenLoginAuthActivity? = null
    /**
     * Created in initCaptchaWebView and kept so loginByPassword can later load the verify page
     * into it.
     */
    private var captchaWebView: WebView? = null
    private var loadingDialog: LoadingDialog? = null
    private val loginViewModel: LoginViewModel by viewModel()
    /**
     * Read through bind with key "message" and default null; a non-empty value is shown once in
     * mMsgDialog at the end of initViews.
     */
    private val msg: String? by bind("message", null)
    /**
     * Replaced by refreshCode on every captcha reload and sent as uuid in password LoginReq
     * objects, so the entered captcha can be matched to the image loaded under the same key.
     */
    private var captchaKey = NetUtils.randomKey()
    private val captchaUrl: String
        get() = "${NetUtils.captchaBaseUrl()}$captchaKey"
    private val verifyPageUrl: String
        get() =
            "file:///android_asset/verify.html?appId=${ThirdKey.TENCENT_CAPTCHAID}"
    private val content by lazy {
        // Root content view of the window; onSoftInputChanged shifts it with translationY.
        this.findViewById<View>(android.R.id.content)
    }
    internal val onekeyLoginHelper by lazy { OnekeyLoginHelperFactory() }
    internal val countDownTimer by lazy { LoginCountDownTimer(this) }

    /**
     * A height above zero means the keyboard is showing. Example: keyboard 800, screenHeight 2000,
     * privacy row bottom 1500 and nav bar 100 give 800 - 2000 + 1500 + 100 = 400, so translationY
     * becomes -400. A negative sum is clamped to 0, so the content never moves down.
     */
    override fun onSoftInputChanged(height: Int) {
        if (height > 0) {
            val p = Rect()
            // Fills p with the row's on-screen bounds; if binding is null, p stays empty and
            // p.bottom is 0.
            binding?.llPrivacy?.getGlobalVisibleRect(p)
            // Despite its name, this holds the navigation bar height when that bar is visible, and
            // 0 otherwise.
            val statusBarHeight = if (BarUtils.isNavBarVisible(this)) {
                BarUtils.getNavBarHeight()
            } else {
                0
            }
            // Lift the content so the privacy row stays above the keyboard
            content.translationY =
                -(height - screenHeight + p.bottom + statusBarHeight).toFloat().coerceAtLeast(0f)
        } else {
            // Keyboard hidden, so the content returns to its normal position.
            content.translationY = 0f
        }
    }

    /**
     * Empty override; login progress is shown through loadingDialog in the LoginState observer
     * instead.
     */
    override fun onLoadingChanged(showLoading: Boolean) {
    }

    override fun setupStatusBar() {
        StatusBarUtil.setLightMode(this, true)
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initData() {
        super.initData()
        // A current session is forced out only when privacy has already been agreed, so reaching
        // this screen starts from a logged-out state.
        if (MMKVUtils.isAgreePrivacy()) {
            LoginService.forceLoginOut()
        }
        // These observers are registered before isAgreePrivacy and getLastLoginAccount are called
        // at the end of initData, so the results of those calls reach these handlers.
        loginViewModel.observeProperty(LoginState::login) {
            when (it) {
                is Async.Fail -> {
                    handleLoginError(it.error, it.msg)
                }
                is Async.Loading -> {
                    // Each Loading state builds a new dialog. It is attached to the one-key auth
                    // page while that page is still open, so it appears above it, and to this
                    // activity otherwise.
                    loadingDialog = LoadingDialog(
                        oauthActivity?.takeIf { activity -> !activity.isFinishing } ?: this
                    ).apply {
                        setText(stringRes(com.selbelia.resource.R.string.logging_in))
                    }
                    loadingDialog?.show()
                }

                is Async.Success -> {
                    val status = it().status
                    // A null code becomes -1, so it can never match the success values below.
                    val code = it().code ?: -1
                    val loginResp = it().data
                    val msg = it().message
                    // Success needs a non-null data payload and either status or code equal to 200
                    // or 1. For example, status 500 with code 1 passes, while status 200 with null
                    // data goes to handleLoginError with the server message.
                    if (loginResp != null && (status == 200 || code == 200 || status == 1 || code == 1)) {
                        // The privacy flag and tokens are stored first. Then push binding is
                        // checked, and the user is fetched synchronously so its userId can be
                        // stored as the last login account.
                        DataStoreUtils.put("agree_privacy", true)
                        DataStoreUtils.put("user_token", loginResp.token)
                        DataStoreUtils.put("user_refresh_token", loginResp.refreshToken)
                        LoginService.checkPushBind()
                        val user = LoginService.getUserInfoSync()
                        DataStoreUtils.put("last_login_account", user?.userId)
                        // The dialog is dismissed before navigating. The home route gets "from" =
                        // "login", and this activity finishes last.
                        loadingDialog?.dismiss()
                        ToastUtil.showToastWithOffset(
                            stringRes(com.selbelia.resource.R.string.login_success)
                        )
                        RouterUtils.go("/home", bundle = bundleOf("from" to "login"))
                        LoginServiceImpl.postLoginStatus(true)
                        // The auth page is closed only if it exists and is not already finishing.
                        if (oauthActivity != null && oauthActivity?.isFinishing != true) {
                            RichAuth.getInstance().closeOauthPage()
                        }
                        finish()
                    } else {
                        // A response without data or without a success value is reported as a
                        // message-only error, so the server message is toasted.
                        handleLoginError(null, msg)
                    }
                }

                else -> {}
            }
        }
        loginViewModel.observeProperty(LoginState::agreePrivacy) {
            // A successful privacy agreement re-evaluates the submit button; a failure reloads the
            // captcha image.
            it.onSuccess {
                updateSubmitState()
            }
            it.onFail {
                refreshCode()
            }
        }
        loginViewModel.observeProperty(LoginState::getCapcha) {
            // Both handlers are built with this activity.
            it.onSuccess(StartCountDownAction(this))
            it.onFail(LoginErrorHandler(this))
        }
        loginViewModel.observeProperty(LoginState::lastLogin) {
            // On success the result is handed to AccountTextSetter, built with this activity.
            it.onSuccess(AccountTextSetter(this))
        }
        loginViewModel.isAgreePrivacy()
        loginViewModel.getLastLoginAccount()
    }

    /**
     * Common failure path for the login observer: error carries an exception, and msg carries a
     * server message.
     */
    private fun handleLoginError(
        error: Throwable?, msg: String?
    ) {
        loadingDialog?.dismiss()
        // Hides the captcha container and loads a fresh captcha under a new key, so the next
        // attempt never reuses the one just sent.
        binding?.webContainer?.hide()
        refreshCode()
        if (error == null) {
            ToastUtil.showToastWithOffset(msg.toString())
        } else {
            // With an exception, the full stack trace is shown only after showErrorDetail has been
            // set by the logo taps; otherwise the net_err string goes through showCloseToast.
            if (showErrorDetail) {
                ToastUtil.showToastWithOffset(error.stackTraceToString())
            } else {
                ToastUtil.showCloseToast(stringRes(com.selbelia.resource.R.string.net_err))
            }
        }
        if (oauthActivity != null && oauthActivity?.isFinishing != true) {
            RichAuth.getInstance().closeOauthPage()
        }
    }

    /**
     * The phone number is trimmed but the SMS code is sent as typed; phoneMsgLoginFlag marks the
     * request as SMS login.
     */
    private fun loginByPhoneVerify() {
        loginViewModel.login(
            LoginReq(
                phone = binding?.ivAccount?.getText()?.trim()?.toString(),
                phoneCode = binding?.etPhoneVerify?.text?.toString(),
                phoneMsgLoginFlag = true
            )
        )
    }

    /**
     * With isOldCapture the request goes out at once with the typed captcha. Otherwise only the
     * verify page is shown, and the request is built later in onVerifySuccess.
     */
    private fun loginByPassword() {
        if (isOldCapture) {
            loginViewModel.login(
                LoginReq(
                    fmsn = binding?.ivAccount?.getText()?.trim()?.toString(),
                    password = NetUtils.encrypt(binding?.ivPwd?.getText() ?: ""),
                    uuid = captchaKey,
                    captcha = binding?.ivCaptcha?.getText()
                )
            )
        } else {
            binding?.webContainer?.visible()
            captchaWebView?.loadUrl(verifyPageUrl)
        }
    }

    /**
     * Called from initViews. With isOldCapture the web container is hidden and the image captcha
     * input stays. Otherwise the image captcha input is hidden and a WebView filling the container
     * is created.
     */
    private fun initCaptchaWebView() {
        if (isOldCapture) {
            binding?.webContainer.gone()
            return
        }
        binding?.ivCaptcha.gone()
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        val webView = WebView(this)
        captchaWebView = webView
        binding?.webContainer?.addView(webView, params)
        WebviewUtil.setupVerifyWebView(webView)
        // The callbacks wrap view changes in runOnUiThread so they work whichever thread calls
        // them.
        VerifyInterface.setupWebView(webView, object : VerifyInterface.VerifyCallback {
            // The ticket and randstr from the verify page are added to the same fields the
            // password request carries; the container is hidden and the login request is sent.
            override fun onVerifySuccess(ticket: String, randstr: String) {
                runOnUiThread {
                    binding?.webContainer?.hide()
                }
                loginViewModel.login(
                    LoginReq(
                        fmsn = binding?.ivAccount?.getText()?.trim()?.toString(),
                        password = NetUtils.encrypt(binding?.ivPwd?.getText() ?: ""),
                        uuid = captchaKey,
                        captcha = binding?.ivCaptcha?.getText(),
                        ticket = ticket,
                        randStr = randstr
                    )
                )
            }

            override fun onClose() {
                runOnUiThread {
                    binding?.webContainer?.hide()
                }
            }

            // The container is also made visible when the page reports ready, in addition to the
            // visible() call in loginByPassword.
            override fun onReady() {
                runOnUiThread {
                    binding?.webContainer.visible()
                }
            }
        })
    }

    // Tag false: password login; tag true: phone verification login
    private fun switchLoginType() {
        // A null tag counts as not true, so the screen switches to phone mode and the last line
        // stores true.
        val tag = binding?.tvLoginType?.tag
        if (tag == true) {
            binding?.tvLoginType?.text =
                getString(com.selbelia.resource.R.string.login_mobile)
            // The account field is cleared on each switch because the same input takes an account
            // in one mode and a phone number in the other.
            binding?.ivAccount?.setText("")
            binding?.ivAccount?.hintId = com.selbelia.resource.R.string.login_mobile_hint
            binding?.ivAccount?.mode = InputView.MODE_ACCOUNT
            binding?.ivPwd?.visible()
            binding?.vgPhoneVerify?.hide()
        } else {
            binding?.tvLoginType?.text =
                getString(com.selbelia.resource.R.string.login_domain)
            binding?.ivAccount?.setText("")
            binding?.ivAccount?.hintId = com.selbelia.resource.R.string.login_domain_hint
            binding?.ivAccount?.mode = InputView.MODE_PHONE
            binding?.ivPwd?.hide()
            binding?.vgPhoneVerify?.visible()
        }
        // The tag is flipped last, so the branches above read the mode being left.
        binding?.tvLoginType?.tag = tag != true
    }

    internal fun updateSubmitState() {
        // Called from the text watchers and after privacy agreement succeeds, so the button tracks
        // every input change.
        binding?.tvSubmit?.isEnabled = isSubmitEnabled()
    }

    private fun updateLoginLayout() {
        // Only the domestic configuration shows the account warning and the mode toggle; the
        // one-key button also requires InitUtil.isOnekeyInitialized().
        if (LanguageConfig.isDomestic) {
            binding?.tvAccountWarn.visible()
            if (InitUtil.isOnekeyInitialized()) {
                binding?.tvOnekey.visible()
            } else {
                binding?.tvOnekey.gone()
            }
            binding?.tvLoginType.visible()
        } else {
            binding?.tvAccountWarn.gone()
            binding?.tvOnekey.gone()
            binding?.tvLoginType.gone()
        }
        // The language label is refreshed in both cases, including after a language change.
        binding?.tvLanguage?.text = LanguageConfig.Language.currentLanguage().language
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        val mFragmentContainerHelper = FragmentContainerHelper(binding?.miIndicator)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = 0

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? = null

            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        binding?.miIndicator?.navigator = commonNavigator
    }

    /**
     * Password mode (tag false) needs a non-blank account and password, plus a captcha only under
     * isOldCapture. Any other tag, including null, uses the phone rules: a non-blank account and
     * SMS code. Example: account "a" with password "  " gives false, because blank text counts as
     * empty.
     */
    private fun isSubmitEnabled(): Boolean {
        if (binding?.tvLoginType?.tag == false) {
            if (!binding?.ivAccount?.getText().isNullOrBlank()
                && !binding?.ivPwd?.getText().isNullOrBlank()
            ) {
                return if (isOldCapture) {
                    !binding?.ivCaptcha?.getText().isNullOrBlank()
                } else {
                    true
                }
            }
            return false
        } else {
            if (!binding?.ivAccount?.getText().isNullOrBlank()
                && !binding?.etPhoneVerify?.text?.toString().isNullOrBlank()
            ) {
                return true
            }
            return false
        }
    }

    /**
     * The tag is set to false first, so isSubmitEnabled and the submit handler treat the screen as
     * password mode from the start.
     */
    override fun initViews() {
        super.initViews()
        binding?.tvLoginType?.tag = false
        initCaptchaWebView()
        // The locale is applied before the privacy text and the layout labels below are built.
        LanguageConfig.updateContextLocale(this)
        LanguageConfig.updateAppLocale()
        // Registered against this window and removed again in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(window, this)
        // A corner radius of half the screen height exceeds half the button height, so both ends
        // are fully rounded.
        binding?.tvSubmit?.setBackgroundDrawable(buildDrawable { cornerMax = screenHeight / 2f })
        binding?.ivAccount?.getRightImg1()?.cornerRadius(8.dp)
        binding?.ivAccount?.getRightImg1()?.setImageResource(com.selbelia.resource.R.mipmap.res_icon_close)
        // The first right image acts as a clear button; the text watcher below controls its
        // visibility.
        binding?.ivAccount?.getRightImg1()?.setOnClickListener {
            binding?.ivAccount?.setText("")
        }
        binding?.ivPwd?.getRightImg1()?.cornerRadius(16.dp)
        binding?.ivPwd?.getRightImg1()?.setImageResource(com.selbelia.resource.R.mipmap.res_icon_close)
        binding?.ivPwd?.getRightImg1()?.setOnClickListener {
            binding?.ivPwd?.setText("")
        }
        binding?.ivCaptcha?.getRightImg()?.setShapeAppearanceModel(
            ShapeAppearanceModel().withCornerSize(3.dpFloat)
        )
        // Loads the first captcha image at startup; tapping the image reloads it under a new key.
        refreshCode()
        binding?.ivCaptcha?.onRightImageClick {
            refreshCode()
        }
        LanguageConfig.bindText(binding?.tvPrivacy) {
            // Combines plain strings with two clickable links; MyLinkMovementMethod is bound below
            // so the links respond to taps.
            buildSpannedString {
                append(getString(com.selbelia.resource.R.string.read_and_agree))
                appendClickable(
                    stringRes(com.selbelia.resource.R.string.user_agreement1),
                    colorRes(com.selbelia.hrplus.common.R.color.common_blue),
                    onClick = OpenAgreementLinkAction
                )
                append(getString(com.selbelia.resource.R.string.and))
                appendClickable(
                    stringRes(com.selbelia.resource.R.string.privacy_policy1),
                    colorRes(com.selbelia.hrplus.common.R.color.common_blue),
                    onClick = OpenPrivacyLinkAction
                )
            }
        }
        // Tapping either the text or the whole row toggles isSelected, which is the agreement flag
        // the submit button checks.
        binding?.tvPrivacy?.safeClick {
            binding?.llPrivacy?.isSelected = binding?.llPrivacy?.isSelected != true
        }
        binding?.tvForgotpwd.safeClick(ForgotPasswordAction)
        MyLinkMovementMethod.bind(binding?.tvPrivacy)
        binding?.llPrivacy?.safeClick {
            binding?.llPrivacy?.isSelected = binding?.llPrivacy?.isSelected != true
        }
        binding?.ivAccount?.onRightImageClick {
            binding?.ivAccount?.setText("")
        }
        binding?.ivAccount?.onTextChange {
            // The clear icon shows only while the field has text, and each change also re-checks
            // the submit button.
            binding?.ivAccount?.getRightImg1()?.visibility =
                if (binding?.ivAccount?.getText().isNullOrEmpty()) View.GONE else View.VISIBLE
            updateSubmitState()
        }
        binding?.ivPwd?.onTextChange {
            binding?.ivPwd?.getRightImg1()?.visibility =
                if (binding?.ivPwd?.getText().isNullOrEmpty()) View.GONE else View.VISIBLE
            updateSubmitState()
        }
        binding?.etPhoneVerify?.onTextChange {
            setAfterTextChanged(UpdateSubmitStateAction(this@LoginActivity))
        }
        binding?.ivCaptcha?.onTextChange {
            updateSubmitState()
        }
        // Hides the keyboard first. If the privacy row is not selected, a hint dialog with
        // agreement and policy links is shown and no login starts; its right button is handled by
        // AgreePrivacyDialogAction.
        binding?.tvSubmit?.safeClick {
            KeyboardUtils.hideSoftInput(this@LoginActivity)
            if (binding?.llPrivacy?.isSelected != true) {
                val dialog = HintDialog(this@LoginActivity)
                dialog.setContent(buildSpannedString {
                    append(getString(com.selbelia.resource.R.string.please_agree))
                    appendClickable(
                        getString(com.selbelia.resource.R.string.service_agreement),
                        colorRes(com.selbelia.hrplus.common.R.color.common_main),
                        onClick = OpenAgreementAction
                    )
                    append(getString(com.selbelia.resource.R.string.and))
                    appendClickable(
                        getString(com.selbelia.resource.R.string.privacy_policy2),
                        colorRes(com.selbelia.hrplus.common.R.color.common_main),
                        onClick = OpenPrivacyAction
                    )
                }, true)
                dialog.setLeft(getString(com.selbelia.resource.R.string.think_again))
                dialog.onLeftClick(DismissHintDialogAction)
                dialog.onRightClick(AgreePrivacyDialogAction(this@LoginActivity))
                dialog.show()
                return@safeClick
            }
            // Only tag false means password login; true or null goes to SMS login.
            if (binding?.tvLoginType?.tag == false) {
                loginByPassword()
            } else {
                loginByPhoneVerify()
            }
        }
        binding?.tvOnekey?.safeClick {
            startOnekeyLogin()
        }
        binding?.tvLoginType?.safeClick {
            switchLoginType()
        }
        binding?.tvVerifyCode?.safeClick {
            // The trimmed number must pass the exact mobile check before a code is requested, and
            // afterwards the button is disabled to block repeated requests.
            val mobile = binding?.ivAccount?.getText()?.trim()
            // The mobile number must pass RegexUtils.isMobileExact before a code is requested.
            if (!RegexUtils.isMobileExact(mobile)) {
                ToastUtil.showToastWithOffset(getString(com.selbelia.resource.R.string.enter_corrent_mobile))
                return@safeClick
            }
            loginViewModel.getCapcha(mobile ?: "")
            binding?.tvVerifyCode?.isEnabled = false
        }
        initIndicator()
        // Two taps open the environment dialog, but only when AppConfig.debugFlag is set; seven
        // taps turn on showErrorDetail for the rest of the process.
        binding?.ivLogo?.onTapCount(messageHandler) {
            if (it == 2) {
                if (AppConfig.debugFlag) {
                    EnvDialog(this@LoginActivity).show()
                }
            } else if (it == 7) {
                showErrorDetail = true
            }
        }
        binding?.tvLanguage.safeClick(OpenLanguageAction)
        // The privacy dialog appears at startup until the user has agreed.
        if (!MMKVUtils.isAgreePrivacy()) {
            mPrivacyDialog.show()
        }
        updateLoginLayout()
        // On a language change the locale is reapplied, layout visibility and the language label
        // are refreshed, and resetText runs on this activity.
        LanguageConfig.addListener(this) {
            LanguageConfig.updateContextLocale(this)
            updateLoginLayout()
            with(LanguageConfig) { this@LoginActivity.resetText() }
        }
        // Added here and removed in onDestroy, like the keyboard listener.
        ActivityUtils.addActivityLifecycleCallbacks(mActivityLifecycleCallback)
        // Shows nothing when no non-empty message was passed in.
        mMsgDialog?.show()
    }

    /**
     * Two presses within 1000 ms exit the app. Example: a press at 5000 ms shows the tip and
     * stores 5000. A press at 5600 ms, 600 ms later, exits. A press at 6200 ms would instead show
     * the tip again and store 6200.
     */
    override fun onBackPressed() {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastBackPressTime > 1000) {
            ToastUtil.showToastWithOffset(stringRes(com.selbelia.resource.R.string.exit_tip))
            lastBackPressTime = currentTime
            return
        }
        // The exit path calls AppUtils.exitApp, reports postLoginStatus(false), then runs the
        // default back handling.
        AppUtils.exitApp()
        LoginServiceImpl.postLoginStatus(false)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the keyboard listener and lifecycle callback registrations made in initViews.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        ActivityUtils.removeActivityLifecycleCallbacks(mActivityLifecycleCallback)
    }

    override fun onResume() {
        super.onResume()
        // Closes the one-key auth page whenever this screen returns to the foreground.
        RichAuth.getInstance().closeOauthPage()
    }

    private val mMsgDialog by lazy {
        // Null when the message is null or empty.
        msg?.takeIf { it.isNotEmpty() }?.run {
            HintDialog(this@LoginActivity).also {
                it.setContent(this)
                it.setRight(stringRes(com.selbelia.resource.R.string.i_know))
                it.onRightClick(HintDismissAction)
            }
        }
    }
    private val mPrivacyDialog by lazy {
        PrivacyDialog(this).apply {
            onLeftClick(PrivacyDisagreeAction)
            onRightClick(PrivacyAgreeAction)
            // Not cancelable, so the dialog stays until the user picks one of its two buttons.
            setCancelable(false)
        }
    }

    /**
     * A single lazily created label reused for every failed captcha load. It sits at the end of
     * the captcha input, vertically centered by its top and bottom constraints, and tapping it
     * runs CaptchaErrRetryAction.
     */
    private val mCaptchaErrView by lazy {
        TextView(this).apply {
            text = "验证码加载失败"
            textSize = 12f
            setPadding(6.dp, 2.dp, 6.dp, 2.dp)
            setTextColor(colorRes(com.selbelia.hrplus.common.R.color.common_text_gray3))
            setBackgroundColor(colorRes(com.selbelia.hrplus.common.R.color.common_bg_gray1))
            layoutParams = ConstraintLayout.LayoutParams(wrapContent, wrapContent).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            safeClick(CaptchaErrRetryAction(this@LoginActivity))
        }
    }

    /**
     * Internal wrappers that let other code in this module reach the private refreshCode and
     * loginViewModel.
     */
    internal fun accessRefreshCaptcha() = refreshCode()

    internal fun accessLoginViewModel() = loginViewModel

    /**
     * Each call generates a new captchaKey before loading, so captchaUrl and the uuid sent with a
     * password request stay paired with the image on screen.
     */
    private fun refreshCode() {
        // Fixes the image slot at 85 x 32 dp before loading.
        binding?.ivCaptcha?.getRightImg()?.layoutParams?.let {
            it.width = 85.dp
            it.height = 32.dp
        }
        captchaKey = NetUtils.randomKey()
        ImageManager.loadDrawable(captchaUrl) {
            (mCaptchaErrView.parent as? ViewGroup)?.removeView(mCaptchaErrView)
            // The label is first detached from any parent because a view can have only one parent
            // and the same instance is reused. A null drawable means the load failed, and the
            // label is shown in place of the image.
            if (it != null) {
                binding?.ivCaptcha?.getRightImg()?.setImageDrawable(it)
            } else {
                binding?.ivCaptcha?.addInnerView(mCaptchaErrView)
            }
        }
    }

    /**
     * Created lazily on first use in initViews and given this activity.
     */
    private val mActivityLifecycleCallback by lazy { LoginActivityLifecycleCallback(this) }
}
