/*
 * Shows the logged-in user's profile (name, avatar, number, department) and offers links to domain
 * and device lists, an upgrade check and logout. It first fills the views from the login JSON
 * saved on the device, then fetches fresh user info from MainModel once and redraws the views with
 * it. The expanded flag is shared by the two department click listeners and bindUserInfo, so a
 * redraw keeps the current expand state. Version checks go through MainModel.checkVersion into
 * handleVersion, which sets the red new-version badge and may open UpdatePopupView.
 */
package com.selbelia.cloudshield.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.mpaas.mas.adapter.api.MPLogger
import com.orhanobut.logger.Logger
import com.selbelia.base.glide.GlideHelper
import com.selbelia.base.net.IRequestCallBack
import com.selbelia.base.utils.NetworkUtil
import com.selbelia.base.utils.getLoginJson
import com.selbelia.base.utils.getVersionName
import com.selbelia.base.utils.gone
import com.selbelia.base.utils.invisible
import com.selbelia.base.utils.isNewVersion
import com.selbelia.base.utils.saveLoginJson
import com.selbelia.base.utils.visible
import com.selbelia.base.view.BaseFragment
import com.selbelia.base.view.ExpandTextView
import com.selbelia.cloudshield.R
import com.selbelia.cloudshield.activity.DeviceListActivity
import com.selbelia.cloudshield.activity.DomainListActivity
import com.selbelia.cloudshield.activity.LoginActivity
import com.selbelia.cloudshield.activity.MainActivity
import com.selbelia.cloudshield.bo.LoginBo
import com.selbelia.cloudshield.bo.VersionBo
import com.selbelia.cloudshield.databinding.FragmentMineBinding
import com.selbelia.cloudshield.net.MainModel
import com.selbelia.cloudshield.utils.LoadingUtil
import com.selbelia.cloudshield.view.pop.LogoutPopupView
import com.selbelia.cloudshield.view.pop.UpdatePopupView
import org.koin.android.ext.android.inject

/**
 * @Description: 我的
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {
	companion object {
		private const val TAG = "MineFragment"
		
		fun newInstance(): MineFragment {
			return MineFragment()
		}
	}
	
	private val mainModel: MainModel by inject()
	/**
	 * Flipped by both the department text and the arrow, and passed into bindUserInfo, so the two
	 * controls and any redraw stay in step.
	 */
	private var expanded = false
	/**
	 * Set in initView and used in handleVersion as the installed version to compare with the
	 * server's version names.
	 */
	private var appVersion: String = ""
	/**
	 * Cleared before the request starts, so a failed fetch is not retried by later calls to
	 * loadUserInfoIfNeeded.
	 */
	private var firstLoad = true
	/**
	 * Created in initView, so checkAppVersion may only run after initView.
	 */
	private lateinit var loadView: BasePopupView
	
	override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentMineBinding {
		return FragmentMineBinding.inflate(inflater, group, false)
	}
	
	override fun initView() {
		MPLogger.debug(TAG, "[NAIPIQ]initView")
		loadView = LoadingUtil.createLoadingView(mActivity)
		appVersion = getVersionName()
		val versionText = "${getString(R.string.version)} $appVersion"
		binding.versionText.text = versionText
		// The empty LoginBo is only a fallback: with true, bindUserInfo first tries the saved
		// login JSON.
		bindUserInfo(true, LoginBo())
		initListeners()
	}
	
	fun loadUserInfoIfNeeded() {
		if (firstLoad) {
			firstLoad = false
			loadUserInfo()
		}
	}
	
	fun setNewVersionVisible(isVisible: Boolean) {
		// Posting to the badge view's queue runs the change on the UI thread, so callers on any
		// thread may use this method.
		binding.tvMineVersionRed.post {
			MPLogger.info("MineFragment", "[NAIPIQ]showNewVersionView: $isVisible")
			if (isVisible) {
				visible(binding.tvMineVersionRed)
			} else {
				gone(binding.tvMineVersionRed)
			}
		}
	}
	
	private fun initListeners() {
		binding.departmentText.setOnClickListener {
			expanded = !expanded
			binding.departmentText.setChanged(expanded)
		}
		binding.ivMineArrow.setOnClickListener {
			expanded = !expanded
			binding.departmentText.setChanged(expanded)
		}
		
		binding.domainLayout.setOnClickListener { DomainListActivity.start(mActivity) }
		binding.deviceLayout.setOnClickListener { DeviceListActivity.start(mActivity) }
		binding.aboutLayout.setOnClickListener {
			// Only a MainActivity host can run the upgrade check; with any other host the click
			// does nothing.
			if (mActivity is MainActivity) {
				val activity = mActivity as MainActivity
				MPLogger.debug(TAG, "[NAIPIQ]initListener: 检查新版本")
				activity.checkForUpgrade(0L)
			}
		}
		binding.logoutText.setOnClickListener {
			val logoutPopupView = LogoutPopupView(mActivity).apply {
				setOnDismissListener(object : LogoutPopupView.OnLogoutListener {
					override fun onLogout() {
						// The logout request runs asynchronously and its callbacks only log, so
						// the login screen opens and the saved login is cleared whether or not the
						// server call succeeds.
						startLogout()
						LoginActivity.launch(this@MineFragment.context)
						saveLoginJson("")
					}
				})
			}
			XPopup.Builder(context).P(true).D(it).asCustom(logoutPopupView).L()
		}
	}
	
	/**
	 * 加载用户信息
	 */
	private fun loadUserInfo() {
		mainModel.getUserInfo(object : IRequestCallBack<LoginBo> {
			override fun onFailure(code: String, message: String?) {
				Logger.e("loadUserInfo_error=$message")
			}
			
			override fun onSuccess(bo: LoginBo?) {
				if (bo != null) {
					bindUserInfo(false, bo)
				}
			}
		})
	}
	
	/**
	 * With fromSharePreference true, the saved login JSON replaces loginVo unless that JSON is
	 * empty; the department text is reset to one line and the arrow icon follows the
	 * ExpandTextView callbacks.
	 */
	private fun bindUserInfo(fromSharePreference: Boolean, loginVo: LoginBo) {
		var userInfo = loginVo
		if (fromSharePreference) {
			val loginJson = getLoginJson()
			if (loginJson.isNotEmpty()) {
				userInfo = Gson().fromJson(loginJson, LoginBo::class.java)
			}
		}
		binding.userNameText.text = userInfo.userName
		GlideHelper.loadImage(binding.ivMineHead, userInfo.avatarUrl, R.drawable.mine_default_head)
		val userNo = userInfo.userNo
		// For example, userNo 1024 is shown as 【 1024 】.
		binding.userIdText.text = "【 $userNo 】"
		val orgName = userInfo.orgName
		binding.departmentText.setMaxLineCount(1)
		binding.departmentText.setChanged(expanded)
		binding.ivMineArrow.setImageResource(R.drawable.icon_arrow_down)
		binding.departmentText.bindText(orgName, expanded, object : ExpandTextView.Callback {
			override fun onCollapsed() {
				visible(binding.ivMineArrow)
				binding.ivMineArrow.setImageResource(R.drawable.icon_arrow_down)
			}
			
			override fun onNotExpandable() {
				// invisible rather than gone keeps the arrow's space in the layout when the name
				// fits on one line.
				invisible(binding.ivMineArrow)
			}
			
			override fun onExpanded() {
				visible(binding.ivMineArrow)
				binding.ivMineArrow.setImageResource(R.drawable.icon_arrow_up)
			}
		})
	}
	
	private fun startLogout() {
		mainModel.logout(object : IRequestCallBack<Any> {
			override fun onSuccess(o: Any?) {
				MPLogger.debug(TAG, "[NAIPIQ]logout_result=success")
			}
			
			override fun onFailure(code: String, message: String?) {
				MPLogger.error(TAG, "[NAIPIQ]logout_result=failed, error=$message")
			}
		})
	}
	
	private fun checkAppVersion() {
		// Both callbacks call loadView.v() before doing anything else.
		loadView.L()
		mainModel.checkVersion(object : IRequestCallBack<VersionBo> {
			override fun onFailure(code: String, message: String?) {
				Logger.d("checkAppVersion_error=$message")
				loadView.v()
				var msg = message
				// When the device has no network, the server message is replaced by the
				// connect_net_failed string.
				if (!NetworkUtil.isNetworkAvailable(mActivity)) {
					msg = getString(R.string.connect_net_failed)
				}
				LoadingUtil.showToast(mActivity, msg)
			}
			
			override fun onSuccess(bo: VersionBo?) {
				loadView.v()
				Logger.d("checkAppVersion_error=success")
				// A null response or a response without appInfo shows the no_data toast instead of
				// a version comparison.
				if (bo != null && bo.appInfo != null) {
					handleVersion(bo)
				} else {
					LoadingUtil.showToast(mActivity, getString(R.string.no_data))
				}
			}
		})
	}
	
	private fun handleVersion(bo: VersionBo) {
		val version = bo.appInfo
		val newVName = version.version_name
		val upVName = appVersion
		// forceVersion is compared with the installed version, and the result is stored on the
		// version object before it is passed to UpdatePopupView. When forceUpDate is true, false
		// is passed to both K and J.
		val forceUpDate = isNewVersion(version.forceVersion, upVName)
		version.forceFlag = forceUpDate
		// The dialog and the red badge appear only if isNewVersion reports version_name as newer
		// than appVersion. Otherwise the badge is hidden and the new_version toast is shown.
		val showDialog = isNewVersion(newVName, upVName)
		if (showDialog) {
			setNewVersionVisible(true)
			XPopup.Builder(mActivity).P(true).S(true).K(!forceUpDate).J(!forceUpDate).asCustom(
				context?.let {
					UpdatePopupView(it, version)
				}
			).L()
		} else {
			setNewVersionVisible(false)
			LoadingUtil.showToast(mActivity, getString(R.string.new_version))
		}
	}
}
