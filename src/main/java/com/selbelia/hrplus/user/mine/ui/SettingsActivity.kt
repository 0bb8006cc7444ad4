/*
 * Runs the settings screen: it handles logout, shows and clears the app cache, switches the
 * language and opens other screens. initData watches the view model's logout state and drives a
 * shared loading dialog from it. After the request finishes it clears the local session and opens
 * login. initView measures the cache size off the main thread and stores the raw byte count on the
 * size view. The clear-cache click later reads that value to decide whether to ask for
 * confirmation. Logout, cache clearing and language switching each go through a confirmation
 * dialog first.
 */
package com.selbelia.hrplus.user.mine.ui

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onLoading
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.HintDialogV2
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.user.databinding.UserActivitySettingsBinding
import com.selbelia.hrplus.user.mine.vm.MineState
import com.selbelia.hrplus.user.mine.vm.MineViewModel
import com.selbelia.hrplus.utils.LanguageConfig
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterUri(path = ["/settings/home"])
class SettingsActivity : BaseActivity<UserActivitySettingsBinding>() {
    /**
     * Injected through Koin; its loginOut state is what initData observes.
     */
    private val mineViewModel by viewModel<MineViewModel>()
    /**
     * Lazy, so the dialog is built only when the first loading state arrives; all three state
     * callbacks share this instance.
     */
    private val loadingDialog by lazy {
        LoadingDialog(
            this
        )
    }

    override fun initData() {
        super.initData()

        // Failure and success run the same steps, so the local session is cleared and login is
        // reopened whatever the server answered.
        mineViewModel.observeProperty(MineState::loginOut) {
            it.onLoading {
                // The isShowing check stops repeated loading emissions from showing the dialog
                // twice.
                if (!loadingDialog.isShowing) {
                    loadingDialog.show()
                }
            }
            it.onFail {
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                LoginService.forceLoginOut()

                // Here the lambda's it is the login callback's Boolean, not the state; only a true
                // result asks the main screen to select index 0.
                LoginService.login(this@SettingsActivity){
                    if (it) {
                        LiveDataBus.get()
                            .with("main_select_index")
                            .postValue(0)
                    }
                }
            }
            it.onSuccess {
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                LoginService.forceLoginOut()

                LoginService.login(this@SettingsActivity){
                    if (it) {
                        LiveDataBus.get()
                            .with("main_select_index")
                            .postValue(0)
                    }
                }
            }
        }
    }

    override fun initView() {
        binding?.tbTitle?.onLeftClick {
            finish()
        }

        binding?.tvIncomingTel?.onThrottledClick {
            RouterUtils.go("/incoming/index")
        }

        binding?.btnLoginOut?.onThrottledClick {
            val v = HintDialogV2(this@SettingsActivity)
            v.setTitle(resToString(
                R.string.confirm_logout1))
            v.onLeftClick {
                v.dismiss()
            }
            v.onRightClick {
                // The request starts before this dialog closes, and the loading state it emits
                // brings up the loading dialog.
                mineViewModel.loginOut()
                v.dismiss()
            }
            v.show()
        }

        launch {
            val d = withContext(Dispatchers.IO) {
                // Adds the sizes of the external and internal cache directories; this walks the
                // file tree, so it runs on the IO dispatcher.
                val cache = FileUtils.getLength(PathUtils.getExternalAppCachePath()) + FileUtils.getLength(PathUtils.getInternalAppCachePath())
                cache
            }
            // the tag keeps the raw byte count; 0L means there is nothing to clear
            binding?.tvCacheSize?.tag = d
            // An empty cache is shown with no decimals, while any other size, for example 1536
            // bytes, is shown with two decimal places.
            binding?.tvCacheSize?.text = ConvertUtils.byte2FitMemorySize(
                d,
                if (d == 0L) 0 else 2
            )
        }
        binding?.vgClearCache?.onThrottledClick {
            // The tag is null until the size coroutine finishes, so a tap made before then does
            // not count as empty and opens the dialog instead.
            val isNoCache = binding?.tvCacheSize?.tag == 0L
            if (isNoCache) {
                ToastUtil.showToast(resToString(
                    R.string.cleaned_up
                )
                )
                return@onThrottledClick
            }
            val v = HintDialogV2(this@SettingsActivity)
            v.setTitle(resToString(
                R.string.confirm_clear_cache))
            v.onLeftClick {
                v.dismiss()
            }
            v.onRightClick {
                launch {
                    withContext(Dispatchers.IO) {
                        FileUtils.delete(PathUtils.getExternalAppCachePath())
                        FileUtils.delete(PathUtils.getInternalAppCachePath())
                    }
                    // The text is read before it is reset, so the toast reports the size that was
                    // actually removed.
                    val c = binding?.tvCacheSize?.text.toString()
                    ToastUtil.showToast(
                        getString(
                            R.string.clear_cache_successs_tip,
                            c
                        )
                    )
                    // Setting the tag back to 0L makes the next tap show the cleaned-up toast
                    // without opening the dialog.
                    binding?.tvCacheSize?.tag = 0L
                    binding?.tvCacheSize?.text = ConvertUtils.byte2FitMemorySize(0, 0)

                    v.dismiss()
                }
            }
            v.show()
        }
        binding?.tvAboutUs?.onThrottledClick {
            RouterUtils.go("/user/about")
        }

        binding?.ivSwitch.onThrottledClick {
            HintDialogV2(this@SettingsActivity).apply {
                setTitle(resToString(R.string.switch_lang))
                onLeftClick {
                    this@apply.dismiss()
                }
                onRightClick {
                    // Applies the region that LanguageConfig reports as otherRegion.
                    LanguageConfig.setRegion(LanguageConfig.otherRegion)
                    this@apply.dismiss()
                }
                show()
            }
        }
        // Applying a region in the switch above triggers this listener, which closes the screen.
        LanguageConfig.addListener(this) {
            finish()
        }
    }
}
