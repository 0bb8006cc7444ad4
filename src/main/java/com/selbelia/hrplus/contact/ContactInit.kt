/*
 * Registers contact-module Koin definitions and starts CallShowService at app startup.
 * androidx.startup calls create after the initializers from InitUtil.defaultDependencies have run,
 * and create then runs startCallShowService.
 */
package com.selbelia.hrplus.contact

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.startup.Initializer
import com.blankj.utilcode.util.AppUtils
import com.selbelia.hrplus.common.initializer.declareModule
import com.selbelia.hrplus.contact.rep.ContactRepository
import com.selbelia.hrplus.contact.ui.ContactFragment
import com.selbelia.hrplus.contact.vm.ContactViewModel
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.utils.InitUtil
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named

class ContactInit : Initializer<Unit> {
    fun startCallShowService(context: Context) {
        declareModule {
            single {
                // One shared repository instance, built with the client bound to
                // NetUtils.isanyQualifier.
                ContactRepository(get(NetUtils.isanyQualifier))
            }
            viewModel {
                ContactViewModel(get())
            }
            // factory returns a new ContactFragment for each lookup under this name.
            factory<Fragment>(named("/contact/list")) { ContactFragment() }
        }

        if (AppUtils.isAppForeground()) {
            // The service is started only while the app is in the foreground, call show is enabled
            // and the service is not already running; a refused start is logged, not thrown.
            if (!CallShowService.isRunning() && CallShowService.isCallShowEnabled()) {
                runCatching {
                    context.startService(Intent(context, CallShowService::class.java))
                }.onFailure { it.printStackTrace() }
            }
        }
    }

    override fun create(context: Context) {
        startCallShowService(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return InitUtil.defaultDependencies()
    }
}
