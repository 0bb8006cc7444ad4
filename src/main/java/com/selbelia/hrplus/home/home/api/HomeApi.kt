package com.selbelia.hrplus.home.home.api

import com.selbelia.hrplus.home.home.bean.BannerBean
import com.selbelia.hrplus.home.home.bean.TouTiaoBean
import retrofit2.http.GET

interface HomeApi {

    /**
     * 获取轮播图
     */
    @GET("galaxy/mobile/news/query/picture")
    suspend fun getBanners(): List<BannerBean>

    /**
     * 获取待办数量
     */
    @GET("galaxy/mobile/todo/count")
    suspend fun getTodoCount(): Int
    /**
     * 获取头条
     */
    @GET("galaxy/mobile/news/query/headline")
    suspend fun getHeadlines(): List<TouTiaoBean>
}
