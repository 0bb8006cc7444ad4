/*
 * Registers the user module's view models, repositories and mine fragment with Koin when
 * androidx.startup runs this initializer. create hands off to initKoin, which declares view models
 * and the fragment as factories, so each lookup builds a new instance, and repositories as
 * singles, so one instance is shared. The initializers that must run first come from
 * InitUtil.dependencies().
 */
package com.selbelia.hrplus.user

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.startup.Initializer
import com.selbelia.hrplus.common.initializer.declareModule
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.user.businesscard.repository.CardRepository
import com.selbelia.hrplus.user.businesscard.vm.CardViewModel
import com.selbelia.hrplus.user.mine.repository.FaceRepository
import com.selbelia.hrplus.user.mine.repository.MineRepository
import com.selbelia.hrplus.user.mine.ui.MineFragment
import com.selbelia.hrplus.user.mine.vm.FaceCaptureViewModel
import com.selbelia.hrplus.user.mine.vm.MineViewModel
import com.selbelia.hrplus.user.mine.vm.UserOrdersViewModel
import com.selbelia.hrplus.utils.InitUtil
import org.koin.core.qualifier.named

class MineInit :Initializer<Unit> {

    /**
     * 初始化KOIN
     * */
    fun initKoin(context: Context) {
        declareModule {
            //注入ViewModel
            factory { MineViewModel(get()) }
            factory { UserOrdersViewModel(get()) }
            factory { FaceCaptureViewModel(get()) }
            factory { CardViewModel(get()) }

            //注入Repository
            single { MineRepository(get(NetUtils.apiQualifier)) }
            single { CardRepository(get(NetUtils.apiQualifier)) }
            // The repositories above resolve the dependency registered under
            // NetUtils.apiQualifier, while FaceRepository resolves the one named cloudshield, so
            // both bindings must already be declared when these are first resolved.
            single { FaceRepository(get(named("cloudshield"))) }

            //注入Fragment
            factory<Fragment>(named("/user/mine")) { MineFragment() }
        }
    }

    override fun create(context: Context) {
        initKoin(context)
    }

    /**
     * Returns the initializers that startup must run before this one, as given by InitUtil.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return InitUtil.dependencies()
    }
}
