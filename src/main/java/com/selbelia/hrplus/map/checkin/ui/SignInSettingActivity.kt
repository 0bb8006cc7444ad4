/*
 * Shows and edits the attendance settings: auto check-in and check-out switches, plus check-in and
 * check-out reminders with a time and weekdays. A single SignConfigBean held in signConfig is
 * filled from the view model's config state. Each switch, or the DateSelectFragment callback,
 * changes that bean in place and sends it through saveConfig. Both load success and save success
 * store the returned bean and call refreshAfterSave, which is the only place the switches and
 * reminder rows are redrawn. showLoading starts the load, and the error view's retry calls it
 * again.
 */
package com.selbelia.hrplus.map.checkin.ui

import androidx.core.os.bundleOf
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onFailed
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.base.showError
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.common.widget.showErr
import com.selbelia.hrplus.common.widget.showLoading
import com.selbelia.hrplus.common.widget.showSuccess
import com.selbelia.hrplus.map.checkin.bean.SignConfigBean
import com.selbelia.hrplus.map.checkin.vm.SignInSettingState
import com.selbelia.hrplus.map.checkin.vm.SignInSettingViewModel
import com.selbelia.hrplus.map.databinding.MapActivitySignInSettingBinding
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.ext.ifTrueElse
import com.selbelia.hrplus.utils.ext.intOrDefault
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.stringOrDefault
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setVisibilityByFlag
import com.selbelia.resource.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 考勤设置
 */
@RouterUri(path = ["/map/setting", "sign_in_setting"])
class SignInSettingActivity : BaseActivity<MapActivitySignInSettingBinding>() {
    companion object {
        const val ROUTE_PATH = "/map/setting"
    }

    private val viewModel by viewModel<SignInSettingViewModel>()

    /**
     * Created on first use; it is shown before every saveConfig call here and dismissed from the
     * save observer.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * Stays null until the first successful load; while it is null, switch clicks change nothing
     * and no save is sent.
     */
    private var signConfig: SignConfigBean? = null

    /**
     * Besides the base behaviour, each call puts the state view into loading and requests the
     * config again, so it also serves as the retry path.
     */
    override fun showLoading(isLoading: Boolean) {
        super.showLoading(isLoading)
        // 获取config，初始化数据
        binding?.msc?.showLoading()
        viewModel.loadConfig()
    }

    override fun initData() {
        super.initData()

        // On success the returned bean replaces the local copy and the screen is redrawn from it;
        // on error the state view offers a retry that reloads.
        viewModel.observeProperty(SignInSettingState::config) {
            it.onSuccess { config ->
                binding?.msc?.showSuccess()
                signConfig = config
                refreshAfterSave()
            }
            it.showError {
                binding?.msc?.showErr { showLoading(true) }
            }
        }

        // The bean delivered with the save result becomes the new local copy, so the UI shows what
        // was saved rather than what was clicked.
        viewModel.observeProperty(SignInSettingState::save) {
            it.onSuccess { config ->
                signConfig = config
                refreshAfterSave()
            }
            it.showError { }
            // onFailed runs on success as well as on failure, so the loading dialog closes here.
            it.onFailed { loadingDialog.dismiss() }
        }
    }

    override fun initView() {
        super.initView()
        binding?.tbTitle?.onLeftClick { finish() }

        // The current state is read from the icon, and only the bean flag is flipped here; the
        // icon itself changes only when refreshAfterSave runs after a successful save. For
        // example, a selected icon writes autoSignInFlag = 0 and saves.
        binding?.ivInAuto?.onThrottledClick {
            val isSelected = binding?.ivInAuto?.isSelected ?: false
            val newState = !isSelected
            // 更新配置对象
            signConfig?.autoSignInFlag = newState.ifTrueElse(1, 0)

            // 调用保存接口
            signConfig?.let {
                loadingDialog.show()
                viewModel.saveConfig(it)
            }
        }

        // Same flow as the auto check-in switch, applied to autoSignOutFlag.
        binding?.ivOutAuto?.onThrottledClick {
            val isSelected = binding?.ivOutAuto?.isSelected ?: false
            val newState = !isSelected
            // 更新配置对象
            signConfig?.autoSignOutFlag = newState.ifTrueElse(1, 0)

            // 调用保存接口
            signConfig?.let {
                loadingDialog.show()
                viewModel.saveConfig(it)
            }
        }

        binding?.ivInRemind?.onThrottledClick {
            val isSelected = binding?.ivInRemind?.isSelected ?: false
            val newState = !isSelected
            // 更新配置对象
            signConfig?.noticeInFlag = newState.ifTrueElse(1, 0)

            // 调用保存接口
            signConfig?.let {
                // Turning the reminder on with no stored time or days fills in 08:00 and "12345"
                // (Monday to Friday by the digit mapping in refreshAfterSave), so the reminder row
                // has something to show; turning it off keeps the existing values.
                if (newState) {
                    if (it.noticeInFirst.isNullOrEmpty()) {
                        it.noticeInFirst = "08:00"
                    }
                    if (it.noticeInDay.isNullOrEmpty()) {
                        it.noticeInDay = "12345"
                    }
                }
                loadingDialog.show()
                viewModel.saveConfig(it)
            }

        }

        binding?.ivOutRemind?.onThrottledClick {
            val isSelected = binding?.ivOutRemind?.isSelected ?: false
            val newState = !isSelected
            // 更新配置对象
            signConfig?.noticeOutFlag = newState.ifTrueElse(1, 0)

            // 调用保存接口
            signConfig?.let {
                // Same defaults as the check-in reminder, but with 18:00 as the time.
                if (newState) {
                    if (it.noticeOutFirst.isNullOrEmpty()) {
                        it.noticeOutFirst = "18:00"
                    }
                    if (it.noticeOutDay.isNullOrEmpty()) {
                        it.noticeOutDay = "12345"
                    }
                }
                loadingDialog.show()
                viewModel.saveConfig(it)
            }
        }

        // Opens the time and day picker for check-in; this row's visibility follows noticeInFlag
        // in refreshAfterSave.
        binding?.llInRemind.onThrottledClick {
            showDateSelect(true)
        }

        binding?.llOutRemind.onThrottledClick {
            showDateSelect(false)
        }

        binding?.tvRule?.onThrottledClick {
            RouterUtils.go(NetUtils.baseH5Url + "/portal/smart-check")
        }
    }

    /**
     * The current bean and the in/out flag go into the fragment arguments; the bean handed back
     * replaces signConfig and is saved at once.
     */
    private fun showDateSelect(isIn: Boolean) {
        val fragment = DateSelectFragment().apply {
            arguments = bundleOf(
                "data" to signConfig,
                "is_in" to isIn
            )
            setCallback {
                signConfig = it
                loadingDialog.show()
                viewModel.saveConfig(it)
            }
        }
        fragment.showAsDialog(supportFragmentManager)
    }

    /**
     * Order matters, because refreshAfterSave indexes this array by weekday digit minus one.
     */
    private val weekNames =
        arrayOf(
            R.string.monday,
            R.string.tuesday,
            R.string.wednesday,
            R.string.thursday,
            R.string.friday,
            R.string.saturday,
            R.string.sunday
        ).map { it.resToString() }.toTypedArray()

    /**
     * Flags are compared against 1, so any other value shows as off; the auto states are also
     * pushed to the view model.
     */
    private fun refreshAfterSave() {
        signConfig?.let {
            viewModel.setInAutoState(it.autoSignInFlag == 1)
            binding?.ivInAuto?.isSelected = it.autoSignInFlag == 1
            viewModel.setOutAutoState(it.autoSignOutFlag == 1)
            binding?.ivOutAuto?.isSelected = it.autoSignOutFlag == 1
            binding?.ivInRemind?.isSelected = it.noticeInFlag == 1
            binding?.llInRemind.setVisibilityByFlag(it.noticeInFlag == 1)
            binding?.ivOutRemind?.isSelected = it.noticeOutFlag == 1
            binding?.llOutRemind.setVisibilityByFlag(it.noticeOutFlag == 1)

            // 每个数字字符 1..7 对应周一到周日
            binding?.tvInRemindTime?.text = "${it.noticeInFirst} ${
                it.noticeInDay?.toCharArray()
                    ?.joinToString(separator = "、") { s ->
                        weekNames[(s.toString().toIntOrNull().intOrDefault(1) - 1) % 7]
                    }.stringOrDefault()
            }"
            // Builds the time followed by the weekday names joined with "、". For example,
            // noticeOutFirst "18:00" with noticeOutDay "135" gives indexes 0, 2 and 4, so the text
            // reads "18:00" then Monday、Wednesday、Friday in the resource language.
            binding?.tvOutRemindTime?.text = "${it.noticeOutFirst} ${
                it.noticeOutDay?.toCharArray()
                    ?.joinToString(separator = "、") { s ->
                        weekNames[(s.toString().toIntOrNull().intOrDefault(1) - 1) % 7]
                    }.stringOrDefault()
            }"
        }
    }
}
