package com.selbelia.hrplus.home.home.vm

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.home.home.bean.BannerBean
import com.selbelia.hrplus.home.home.bean.TouTiaoBean

data class HomeState(
    val todo: Async<Int> = Async.Uninitialized,
    val apps: Async<List<AppBean>> = Async.Uninitialized,
    val toutiao: Async<List<TouTiaoBean>> = Async.Uninitialized,
    val banner: Async<List<BannerBean>> = Async.Uninitialized
)
