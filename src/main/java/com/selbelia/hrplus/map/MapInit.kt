/*
 * Runs at app startup through androidx.startup, after the default initializers. It first registers
 * the map module's Koin bindings: check-in and sign-in-setting repositories, their view models,
 * and two fragments keyed by route names. Then, for a logged-in user, it runs emulator detection
 * in the background. The result goes into the shared isEmulator flag.
 */
package com.selbelia.hrplus.map

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.startup.Initializer
import com.selbelia.hrplus.common.initializer.declareModule
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.map.checkin.repository.CheckInRepository
import com.selbelia.hrplus.map.checkin.repository.SignInSettingRepository
import com.selbelia.hrplus.map.checkin.ui.AutoSignFragment
import com.selbelia.hrplus.map.checkin.ui.CheckInFragment
import com.selbelia.hrplus.map.checkin.vm.CheckInViewModel
import com.selbelia.hrplus.map.checkin.vm.SignInSettingViewModel
import com.selbelia.hrplus.utils.InitUtil
import com.snail.antifake.deviceid.AndroidDeviceIMEIUtil
import com.snail.antifake.deviceid.emulator.EmuCheckUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named

class MapInit : Initializer<Unit> {

    companion object {
        /**
         * Starts false and is changed only by the background check in init, so it reads false
         * until that check finishes.
         */
        var isEmulator = false
    }

    override fun create(context: Context) {
        init(context)
    }

    /**
     * These initializers are run by the startup library before create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = InitUtil.defaultDependencies()

    private fun init(context: Context) {
        declareModule {
            single { CheckInRepository(get()) }
            viewModel { CheckInViewModel(get()) }
            single { SignInSettingRepository(get()) }
            viewModel { SignInSettingViewModel(get()) }
            // Fragments are bound under a named qualifier equal to a route string, so each is
            // resolved by that name rather than by the Fragment type alone.
            fragment<Fragment>(named("/map/check_in")) { CheckInFragment() }

            fragment<Fragment>(named("/map/auto_sign")) { AutoSignFragment() }
        }
        InitUtil.runInit {
            if (LoginService.isLoginSync()) {
                // Detection runs only when a user is logged in, in a global coroutine, so startup
                // does not wait for it.
                GlobalScope.launch {
                    // The first check is synchronous, so it runs on Dispatchers.Default to stay
                    // off the calling thread.
                    isEmulator = withContext(Dispatchers.Default) {
                        //同步方法
                        AndroidDeviceIMEIUtil.isRunOnEmulator(context)
                    }
                    // The callback-based check runs only when the first check found no emulator.
                    if (isEmulator.not()) {
                        EmuCheckUtil.checkEmulator(context, object : EmuCheckUtil.CheckEmulatorCallBack {
                            //模拟器检测开始
                            override fun onCheckStart() {

                            }

                            //返回模拟器检测结果：false-否；true-是；
                            override fun onCheckResult(result: Boolean) {
                                // Only a true result is written, so a negative callback never
                                // clears a positive already recorded.
                                if (result) isEmulator = result
                            }
                        })
                    }
                }
            }
        }
    }
}
