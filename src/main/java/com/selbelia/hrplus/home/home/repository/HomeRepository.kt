package com.selbelia.hrplus.home.home.repository

import com.selbelia.hrplus.home.home.api.HomeApi
import com.selbelia.hrplus.home.home.bean.BannerBean
import com.selbelia.hrplus.home.home.bean.TouTiaoBean
import retrofit2.Retrofit

class HomeRepository(private val retrofit: Retrofit) {
    /**
     * The HomeApi service is created from retrofit on first access and reused after that.
     */
    private val mApi by lazy {
        retrofit.create(HomeApi::class.java)
    }

    val api: HomeApi
        get() = mApi

    suspend fun getBanners():List<BannerBean> = api.getBanners()

    suspend fun getUnreadCount():Int = api.getTodoCount()
    suspend fun getTouTiaoList():List<TouTiaoBean> = api.getHeadlines()

}
