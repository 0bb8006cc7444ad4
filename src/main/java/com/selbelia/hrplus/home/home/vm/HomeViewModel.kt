/*
 * Home screen state holder that loads banners, toutiao entries, the unread count and the app list.
 * Each getter pairs a repository suspend call with a then block that copies HomeState with the
 * result in one field.
 */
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
    fun getBanner() = suspend {
        // Each loader is independent, so callers can fire them in any order.
        repository.getBanners()
    }.then {
        copy(banner = it)
    }

    /**
     * toutiao
     */
    fun getTouTiao() = suspend {
        repository.getTouTiaoList()
    }.then {
        copy(toutiao = it)
    }

    /**
     * 待办个数统计
     */
    fun getTodoCount() = suspend {
        repository.getUnreadCount()
    }.then {
        copy(todo = it)
    }

    /**
     * 获取所有应用信息
     */
    fun getApps() = suspend {
        appRepository.fetchAllApps()
    }.then {
        copy(apps = it)
    }
}
