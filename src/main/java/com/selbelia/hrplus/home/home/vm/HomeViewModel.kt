package com.selbelia.hrplus.home.home.vm

import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.home.home.repository.AppsRepository
import com.selbelia.hrplus.home.home.repository.HomeRepository

class HomeViewModel(
    private val repository: HomeRepository,
    private val appRepository: AppsRepository,
) : BaseViewModel<HomeState>(HomeState()) {

    /**
     * 获取首页banner
     */
    fun getBanner() = then({
        // Each loader writes only its own field of HomeState through copy, so the other fields
        // keep their values.
        repository.getBanners()
    }) { state, it ->
        state.copy(banner = it)
    }

    /**
     * toutiao
     */
    fun getTouTiao() = then({
        repository.getTouTiaoList()
    }) { state, it ->
        state.copy(toutiao = it)
    }

    /**
     * 待办个数统计
     */
    fun getTodoCount() = then({
        repository.getUnreadCount()
    }) { state, it ->
        state.copy(todo = it)
    }

    /**
     * 获取所有应用信息
     */
    fun getApps() = then({
        // Unlike the three loaders above, which use the home repository, the app list comes from
        // the apps repository.
        appRepository.fetchAllApps()
    }) { state, it ->
        state.copy(apps = it)
    }
}
