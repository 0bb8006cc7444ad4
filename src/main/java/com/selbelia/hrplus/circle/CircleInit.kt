/*
 * Registers the circle (moments) feature at app startup and keeps the moments notice count up to
 * date. androidx.startup runs create after the initializers returned by dependencies.
 * declareModule binds the repository, the view model, the list providers keyed by name and the
 * fragments keyed by route path. A single observer on two tab-resume bus channels fetches the
 * count in the background and posts it to the "main_moments_count" channel.
 */
package com.selbelia.hrplus.circle

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.startup.Initializer
import com.selbelia.hrplus.circle.repository.MomentRepository
import com.selbelia.hrplus.circle.ui.MomentListFragment
import com.selbelia.hrplus.circle.ui.MomentsEmptyFragment
import com.selbelia.hrplus.circle.ui.MomentsMainFragment
import com.selbelia.hrplus.circle.ui.PersonalFansFragment
import com.selbelia.hrplus.circle.ui.provider.MomentsFollowProvider
import com.selbelia.hrplus.circle.ui.provider.MomentsGroupDetailProvider
import com.selbelia.hrplus.circle.ui.provider.MomentsGroupProvider
import com.selbelia.hrplus.circle.ui.provider.MomentsMainProvider
import com.selbelia.hrplus.circle.ui.provider.MomentsNewProvider
import com.selbelia.hrplus.circle.ui.provider.MomentsPersonalProvider
import com.selbelia.hrplus.circle.ui.provider.MomentsSearchProvider
import com.selbelia.hrplus.circle.ui.provider.MomentsTopicProvider
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.circle.vm.MomentViewModel
import com.selbelia.hrplus.common.initializer.declareModule
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.InitUtil
import com.selbelia.hrplus.utils.LanguageConfig
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.hrplus.utils.ext.intOrDefault
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

class CircleInit : Initializer<Unit> {
    override fun create(context: Context) {
        declareModule {
            //圈子数据源
            single<MomentRepository> { MomentRepository(get(NetUtils.retrofitQualifier)) }
            viewModel { MomentViewModel(get()) }
            // Providers are factories, so each lookup builds a new instance, and the qualifier
            // name decides which list behaviour MomentListFragment gets.
            factory<MomentListFragment.Provider>(named("main")) { MomentsMainProvider() }
            factory<MomentListFragment.Provider>(named("search")) { MomentsSearchProvider() }
            factory<MomentListFragment.Provider>(named("personal")) { MomentsPersonalProvider() }
            factory<MomentListFragment.Provider>(named("topic")) { MomentsTopicProvider() }
            factory<MomentListFragment.Provider>(named("group")) { MomentsGroupProvider() }
            factory<MomentListFragment.Provider>(named("follow")) { MomentsFollowProvider() }
            factory<MomentListFragment.Provider>(named("new")) { MomentsNewProvider() }
            factory<MomentListFragment.Provider>(named("group_detail")) { MomentsGroupDetailProvider() }
            // Fragment qualifiers are route paths, so a lookup by path such as "/circle/fans" gets
            // the matching screen.
            fragment<Fragment>(named("/circle/moment/main")) { MomentsMainFragment() }
            fragment<Fragment>(named("/circle/moment")) { MomentListFragment() }
            fragment<Fragment>(named("/circle/fans")) { PersonalFansFragment() }
            fragment<Fragment>(named("/circle/empty")) { MomentsEmptyFragment() }
        }
        //tab 恢复时刷新圈子消息数
        val obs = Observer<Any?> {
            // Overseas builds make no request and post nothing, so the count channel keeps
            // whatever value it had before.
            if (LanguageConfig.isOverseas) return@Observer
            GlobalScope.launch {
                // Any exception, including a failed repository lookup or a failed network call,
                // ends up as a posted count of 0.
                val count = try {
                    val momentRepository = GlobalContext.get().get<MomentRepository>()
                    momentRepository.fetchNoticeCount().newNoticeCount.intOrDefault(0)
                } catch (e: Exception) {
                    0
                }
                // postValue is used because this runs inside a background coroutine, not on the
                // main thread.
                LiveDataBus.get().with("main_moments_count").postValue(count)
            }
        }
        // The observers are never removed, and resuming either tab triggers its own fetch.
        LiveDataBus.get().with("main_tab_resume").observeForever(obs)
        LiveDataBus.get().with("moments_tab_resume").observeForever(obs)
        // Links with the host "topic" open topic moments using the link's "code" query parameter,
        // which may be null.
        RouterUtils.registerHostHandler("topic") {
            MomentsUtils.openTopicMoments(it.getQueryParameter("code"))
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return InitUtil.baseDependencies()
    }
}
