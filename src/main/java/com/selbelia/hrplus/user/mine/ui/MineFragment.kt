/*
 * Runs the profile screen. It shows the signed-in user's avatar, name, position, phone, email,
 * department and job number, plus a menu of rows that open other pages. onResume asks
 * MineViewModel to load the user and refreshes it through LoginService. initData observes the
 * MineState results and writes them into the views and into the shared userInfo field, which click
 * handlers and card visibility read. Which rows are shown depends on LanguageConfig.isDomestic,
 * the isGw/isZN flags and a remote card config. refreshMenuVisibility runs once before any user is
 * known and again on each language change, and the card row is re-evaluated whenever new user info
 * arrives.
 */
package com.selbelia.hrplus.user.mine.ui

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onLoading
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.constants.LocalApp
import com.selbelia.hrplus.common.widget.HintDialogV2
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.config.Config
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.MPaasService
import com.selbelia.hrplus.domain.service.bean.UserInfo
import com.selbelia.hrplus.image.ImageManager
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.statistic.bean.PageInfo
import com.selbelia.hrplus.user.databinding.UserFragmentMineBinding
import com.selbelia.hrplus.user.mine.vm.MineState
import com.selbelia.hrplus.user.mine.vm.MineViewModel
import com.selbelia.hrplus.utils.GsonUtils
import com.selbelia.hrplus.utils.LanguageConfig
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.resource.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : BaseFragment<UserFragmentMineBinding>() {

    /**
     * Stays null until the first non-null getUserInfo success. The isGw checks in the click
     * handlers use safe calls, so while this is null those rows are not blocked.
     */
    private var userInfo: UserInfo? = null
    private val mineViewModel by viewModel<MineViewModel>()
    private val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * 配置 helper 为 "false" 时为 true，帮助入口跳转到会话页
     */
    private var helperEnabled: Boolean = false

    /**
     * Lazy, so the config is parsed on first access and cached for this fragment instance. A parse
     * failure yields a null map and so false. Only an "enable" value whose string form is exactly
     * "1" turns the card on: a JSON string "1" passes, and a missing key gives "null" and fails.
     */
    private val cardEnabled: Boolean by lazy {
        MPaasService.getConfig("isany_business_card").let { configStr ->
            val map: Map<String, Any>? = try {
                GsonUtils.gson.fromJson<Map<String, Any>?>(
                    configStr, object : TypeToken<Map<String, Any>>() {}.type
                )
            } catch (e: Exception) {
                null
            }
            return@let try {
                // With a null map or no key, get returns null, and Kotlin's nullable toString
                // gives "null" rather than throwing, so the result is false.
                map?.get("enable").toString() == "1"

            } catch (e: Exception) {
                false
            }
        }


    }

    /**
     * The menu is laid out here before any user info exists, so card visibility at this point
     * rests on the config alone. The listener is registered against viewLifecycleOwner.
     */
    override fun initBeforeViews() {
        super.initBeforeViews()
        refreshMenuVisibility()
        // 监听语言切换
        LanguageConfig.addListener(viewLifecycleOwner) {
            refreshMenuVisibility()
            // 刷新本地化文案
            with(LanguageConfig) { this@MineFragment.resetText() }
        }
    }

    private fun isCardEnabled(): Boolean = cardEnabled

    /**
     * 加载小助手开关
     */
    private fun loadHelperConfig() {
        // The config is read on IO and the result is assigned back on Main, the same thread the
        // help-row click handler reads it on. A click before this finishes sees the previous
        // value, which starts as false and so opens the help center.
        launch(Dispatchers.Main) {
            val hidden = withContext(Dispatchers.IO) {
                Config.getConfig("helper") == "false"
            }
            helperEnabled = hidden
        }
    }

    override fun initView() {
        super.initView()
        // Pushes the header down by the status bar height so its content is not drawn under the
        // bar.
        getBinding()?.vgUserinfo?.let {
            BarUtils.addMarginTopEqualStatusBarHeight(it)
        }

        // isGw users get a no-permission toast instead of navigating. The same gate guards
        // vgMyApply and vgMyArchives.
        getBinding()?.vgMyFaceInfo?.let {
            it.onThrottledClick {
                if (userInfo?.isGw == true) {
                    ToastUtils.showShort(StringUtils.getString(R.string.no_permission_hint))
                    return@onThrottledClick
                }
                RouterUtils.go("/face/photo")
            }
        }

        // The department text and the arrow share one listener that opens the contact list in a
        // container with an empty bundle.
        arrayOf(
            getBinding()?.tvDepartment,
            getBinding()?.ivMineArrow
        ).forEach {
            it?.setOnClickListener {
                RouterUtils.openInContainer(
                    "/contact/list",
                    bundleOf()

                )
            }
        }

        getBinding()?.vgMyDomainAccount?.let {
            it.onThrottledClick {
                RouterUtils.go("/domain/list")
            }
        }
        // Reads LoginService synchronously because userInfo is not loaded yet at view setup. Only
        // users who are neither isGw nor isZN get a phone click handler. Others get all compound
        // drawables cleared on tvTelephone and no handler.
        if (LoginService.getUserInfoSync()?.isGw != true && LoginService.getUserInfoSync()?.isZN != true) {
            getBinding()?.vgPhone?.let {
                it.onThrottledClick {
                    RouterUtils.go("/user/phone")
                }
            }
        } else {
            getBinding()?.tvTelephone?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
        }
        getBinding()?.vgMyApply?.let {
            it.onThrottledClick {
                if (userInfo?.isGw == true) {
                    ToastUtils.showShort(StringUtils.getString(R.string.no_permission_hint))
                    return@onThrottledClick
                }
                RouterUtils.go("/user/orders")
            }
        }
        getBinding()?.vgFindFault?.let {
            it.onThrottledClick {
                // The same PageInfo feeds both the biz_click event and the "page_info" bundle
                // entry, so the tracked id, name and url match what the opened page receives.
                val pageInfo = PageInfo(
                    "app-find-fault-list", "找茬记录", "${NetUtils.baseH5Url}/moon/find-fault-list"
                )
                StatisticUtil.trackEvent(
                    "biz_click", mapOf(
                        "biz_id" to pageInfo.id,
                        "biz_name" to pageInfo.name,
                        "biz_url" to pageInfo.url,
                        "biz_tag" to "",
                        "biz_category" to ""
                    )
                )
                RouterUtils.go(
                    NetUtils.baseH5Url + "/moon/find-fault-list",
                    bundle = bundleOf("page_info" to pageInfo)
                )
            }
        }
        getBinding()?.vgFindHelp?.let {
            it.onThrottledClick {
                // url is set only in the help-center branch. The knowledge_click event at the end
                // fires on both branches, so in the chat branch it reports whatever the
                // two-argument constructor left in url.
                val pageInfo = PageInfo("app-help-center", "帮助中心")
                if (!helperEnabled) {
                    pageInfo.url = LocalApp.URL_HELP_CENTER
                    StatisticUtil.trackEvent(
                        "biz_click", mapOf(
                            "biz_id" to pageInfo.id,
                            "biz_name" to pageInfo.name,
                            "biz_url" to pageInfo.url,
                            "biz_tag" to "",
                            "biz_category" to ""
                        )
                    )
                    RouterUtils.go(
                        pageInfo.url,
                        bundle = bundleOf("page_info" to pageInfo)
                    )
                } else {
                    RouterUtils.go("/message/chat")
                }
                StatisticUtil.trackEvent(
                    "knowledge_click", mapOf(
                        "click_name" to "click_helper", "url" to pageInfo.url.toString()
                    )
                )
            }
        }
        getBinding()?.vgMyArchives?.let {
            it.onThrottledClick {
                if (userInfo?.isGw == true) {
                    ToastUtils.showShort(StringUtils.getString(R.string.no_permission_hint))
                    return@onThrottledClick
                }
                // Navigation happens before tracking. The tracked biz_url rebuilds the same string
                // with userNo appended as the query value.
                RouterUtils.go("${NetUtils.baseH5Url}/galaxy/information-card?userNo=" + userInfo?.userNo)
                StatisticUtil.trackEvent(
                    "biz_click", mapOf(
                        "biz_id" to "app-staff-archive",
                        "biz_name" to "我的档案",
                        "biz_url" to "${NetUtils.baseH5Url}/galaxy/information-card?userNo=" + userInfo?.userNo,
                        "biz_tag" to "",
                        "biz_category" to ""
                    )
                )
            }
        }
        getBinding()?.vgSettings?.let {
            it.onThrottledClick {
                RouterUtils.go("/settings/home")
            }
        }

        getBinding()?.vgMyCard?.let {
            it.onThrottledClick {
                RouterUtils.go("/user/card/my")
            }
        }

        // This row is shown only outside the domestic region. Its confirm button shows the
        // cleaned_up toast through showToastIfAppActive and then dismisses.
        getBinding()?.rClearCache.onThrottledClick {
            HintDialogV2(requireContext()).apply {
                setTitle(resToString(R.string.confirm_clear_cache))
                onLeftClick { this@apply.dismiss() }
                onRightClick {
                    ToastUtil.showToastIfAppActive(resToString(R.string.cleaned_up))
                    this@apply.dismiss()
                }
                show()
            }
        }
        getBinding()?.rAbout.onThrottledClick {
            RouterUtils.go("/user/about")
        }
        // Confirming only changes the region. The listener registered in initBeforeViews is what
        // reruns refreshMenuVisibility and resetText for the new region.
        getBinding()?.ivSwitch.onThrottledClick {
            HintDialogV2(requireActivity()).apply {
                setTitle(resToString(R.string.switch_lang))
                onLeftClick { this@apply.dismiss() }
                onRightClick {
                    LanguageConfig.setRegion(LanguageConfig.otherRegion)
                    this@apply.dismiss()
                }
                show()
            }
        }

        // Confirming only starts loginOut. The loading dialog, forced logout and re-login are
        // driven by the loginOut observer in initData.
        getBinding()?.btnLoginOut?.let {
            it.onThrottledClick {
                HintDialogV2(requireActivity()).apply {
                    setTitle(resToString(R.string.confirm_logout1))
                    onLeftClick { this@apply.dismiss() }
                    onRightClick {
                        mineViewModel.loginOut()
                        this@apply.dismiss()
                    }
                    show()
                }
            }
        }
    }

    /**
     * 根据地区控制我的卡片显示
     */
    private fun updateCardVisibility() {
        // 仅国内地区显示名片
        if (!LanguageConfig.isDomestic) return
        // Example: a domestic user with isGw=false, isZN=false and cardEnabled true gets the card
        // shown. If either flag is true, or the config is off, it is hidden. Outside the domestic
        // region the early return leaves the card as refreshMenuVisibility set it, which is gone.
        if (userInfo?.isGw == true || userInfo?.isZN == true || !isCardEnabled()) {
            getBinding()?.vgMyCard?.let { it.setGone() }
        } else {
            getBinding()?.vgMyCard?.let { it.setVisible() }
        }
    }

    /**
     * Each view handled here is set in both branches, so repeated calls reach the same layout
     * whatever the previous state was. vgFindFault and vgMyArchives are not touched.
     * ivSwitch.isSelected is true exactly when the region is not domestic.
     */
    private fun refreshMenuVisibility() {
        if (LanguageConfig.isDomestic) {
            // 名片的显示由用户类型和配置决定
            updateCardVisibility()
            getBinding()?.vgMyDomainAccount?.let { it.setVisible() }
            getBinding()?.vgMyFaceInfo?.let { it.setVisible() }
            getBinding()?.vgMyApply?.let { it.setVisible() }
            getBinding()?.vgFindHelp?.let { it.setVisible() }
            getBinding()?.vgSettings?.let { it.setVisible() }
            getBinding()?.vgPhone?.let { it.setVisible() }
            (getBinding()?.vgEmail).setGone()
            (getBinding()?.rClearCache).setGone()
            (getBinding()?.rAbout).setGone()
            (getBinding()?.rInternational).setGone()
            (getBinding()?.flBottom).setGone()
            getBinding()?.ivSwitch?.isSelected = false
            // 部门名称可点击
            getBinding()?.tvDepartment?.isClickable = true
            getBinding()?.ivMineArrow?.let { it.setVisible() }
        } else {
            getBinding()?.vgMyCard?.let { it.setGone() }
            getBinding()?.vgMyDomainAccount?.let { it.setGone() }
            getBinding()?.vgMyFaceInfo?.let { it.setGone() }
            getBinding()?.vgMyApply?.let { it.setGone() }
            getBinding()?.vgFindHelp?.let { it.setGone() }
            getBinding()?.vgSettings?.let { it.setGone() }
            getBinding()?.vgPhone?.let { it.setGone() }
            (getBinding()?.vgEmail).setVisible()
            (getBinding()?.rClearCache).setVisible()
            (getBinding()?.rAbout).setVisible()
            (getBinding()?.rInternational).setVisible()
            (getBinding()?.flBottom).setVisible()
            getBinding()?.ivSwitch?.isSelected = true
            // 部门名称不可点击
            getBinding()?.tvDepartment?.isClickable = false
            getBinding()?.ivMineArrow?.let { it.setGone() }
        }
    }

    /**
     * User info is requested twice per resume: once right away, and again after refreshUserInfo
     * returns. The getUserInfo observer can therefore fire twice. The helper switch is also
     * reloaded on every resume.
     */
    override fun onResume() {
        super.onResume()
        mineViewModel.loadUserInfo()
        // 进入页面时加载小助手开关
        loadHelperConfig()
        // 获取用户信息
        launch {
            LoginService.refreshUserInfo()
            mineViewModel.loadUserInfo() // 通知我的页面更新
        }
    }

    override fun initData() {
        super.initData()
        // The loading dialog is shown only if not already showing and dismissed only if showing.
        // Failure and success are handled identically, so the local session is ended even when the
        // logout request fails.
        mineViewModel.observeProperty(MineState::loginOut) { with(it) {
            onLoading {
                if (!loadingDialog.isShowing)
                    loadingDialog.show()
            }
            onFail {
                if (loadingDialog.isShowing)
                    loadingDialog.dismiss()
                // Clears the local login, then prompts a fresh login. On success it posts 0 to the
                // "main_select_index" channel of LiveDataBus.
                LoginService.forceLoginOut()
                LoginService.login(this@MineFragment) {
                    if (it) {
                        LiveDataBus.get().with("main_select_index").postValue(0)
                    }
                }
            }
            onSuccess {
                if (loadingDialog.isShowing)
                    loadingDialog.dismiss()
                LoginService.forceLoginOut()
                LoginService.login(this@MineFragment) {
                    if (it) {
                        LiveDataBus.get().with("main_select_index").postValue(0)
                    }
                }
            }

        } }
        mineViewModel.run {
            // A null payload is ignored and the previous userInfo and views are kept. userInfo is
            // assigned before updateCardVisibility so the card check and later click handlers see
            // the new isGw/isZN flags.
            observeProperty(MineState::getUserInfo) { it.run {
                onSuccess { info ->
                    info ?: return@onSuccess
                    userInfo = info
                    // 用户信息更新后刷新我的卡片显示
                    updateCardVisibility()

                    ImageManager.loadImageCircle(
                        getBinding()?.ivFace,
                        info.picUrl,
                        true,
                        R.drawable.mine_default_head
                    )
                    getBinding()?.tvName?.text = info.username
                    getBinding()?.tvPosition?.text = info.job
                    getBinding()?.tvTelephone?.text = info.mobile
                    getBinding()?.tvEmail?.text = info.userEmail
                    // A null orgNamePath falls back to the localized third_personnel string.
                    val deptName = if (info.orgNamePath != null) {
                        info.orgNamePath
                    } else resToString(R.string.third_personnel)
                    getBinding()?.tvDepartment?.text = deptName
                    getBinding()?.tvJobNo?.text = info.userNo
                }
            } }
        }
        // Only a true login state triggers a reload. A false state leaves the shown data as it is.
        LoginService.listenLoginState(this) {
            //登录成功后 刷新用户信息
            if (it) {
                mineViewModel.loadUserInfo()
            }
        }
    }
}
