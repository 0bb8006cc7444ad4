/*
 * Runs at app start through androidx.startup, after the initializers that InitUtil.dependencies
 * lists, and registers the home module's definitions with Koin through declareModule. Repositories
 * are singletons built on the dependency Koin holds under NetUtils.apiQualifier. View models come
 * from the viewModel builder. Pages are factories keyed by route strings, so each lookup builds a
 * new fragment.
 */
package com.selbelia.hrplus.home

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.startup.Initializer
import com.selbelia.hrplus.common.initializer.declareModule
import com.selbelia.hrplus.home.activity.ActivityRepository
import com.selbelia.hrplus.home.activity.ActivityViewModel
import com.selbelia.hrplus.home.home.repository.AppsRepository
import com.selbelia.hrplus.home.home.repository.HomeRepository
import com.selbelia.hrplus.home.home.ui.HomeFragment
import com.selbelia.hrplus.home.home.vm.AppsViewModel
import com.selbelia.hrplus.home.home.vm.HomeViewModel
import com.selbelia.hrplus.home.search.repository.SearchRepository
import com.selbelia.hrplus.home.search.ui.SearchAllFragment
import com.selbelia.hrplus.home.search.ui.SearchAppsFragment
import com.selbelia.hrplus.home.search.ui.SearchContactsFragment
import com.selbelia.hrplus.home.search.vm.SearchViewModel
import com.selbelia.hrplus.home.todo.repository.TodoRepository
import com.selbelia.hrplus.home.todo.vm.TodoViewModel
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.utils.InitUtil
import com.selbelia.space.easywork.module.homePage.fragment.HomePageFragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named

/**
 * 首页模块的 Koin 定义：应用与首页数据仓库、首页 ViewModel，首页 Tab 的工作台与海外版首页，
 * 以及搜索（三个结果页）、待办与活动弹窗。
 */
class HomeInit : Initializer<Unit> {

    override fun create(context: Context) {
        declareModule {
            single { AppsRepository(get(NetUtils.apiQualifier)) }
            single { HomeRepository(get(NetUtils.apiQualifier)) }
            // Each get() is resolved by its parameter type, so each needs a matching definition
            // here or in another loaded module.
            viewModel { HomeViewModel(get(), get()) }
            viewModel { AppsViewModel(get()) }
            // Pages are declared as the base Fragment type, so they can only be fetched through
            // the named qualifier.
            factory<Fragment>(named("/home/galaxy")) { HomePageFragment() }
            factory<Fragment>(named("/home")) { HomeFragment() }
            single { SearchRepository(get(NetUtils.apiQualifier)) }
            viewModel { SearchViewModel(get(), get()) }
            factory<Fragment>(named("/search/all")) { SearchAllFragment() }
            factory<Fragment>(named("/search/apps")) { SearchAppsFragment() }
            factory<Fragment>(named("/search/contacts")) { SearchContactsFragment() }
            single { TodoRepository(get(NetUtils.apiQualifier)) }
            viewModel { TodoViewModel(get()) }
            single { ActivityRepository(get(NetUtils.apiQualifier)) }
            viewModel { ActivityViewModel(get()) }
        }
    }

    /**
     * Startup runs every initializer in this list before create is called here.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = InitUtil.dependencies()
}
