/*
 * Fetches app search results through a Retrofit API that is created on first use, and keeps search
 * history as a JSON array of strings under one DataStoreUtils key. Null API responses become empty
 * lists. Adding to history reads the whole stored list, appends to it, then writes it back.
 */
package com.selbelia.hrplus.home.search.repository

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.home.search.SearchApi
import com.selbelia.hrplus.skin.utils.SkinUtils
import com.selbelia.hrplus.storage.DataStoreUtils
import retrofit2.Retrofit
import retrofit2.create

class SearchRepository constructor(private val retrofit: Retrofit) {
    private val mApi by lazy {
        retrofit.create<SearchApi>()
    }

    /**
     * app 搜索
     */
    suspend fun searchApps(appName: String?): List<AppBean> =
        mApi.getHotApp(appName) ?: emptyList()

    /**
     * The default activity code is computed from SkinUtils on each call that leaves it out.
     */
    suspend fun searchAppsInActivity(appName: String?, activityCode: String?=SkinUtils.getDefaultMode().toString()): List<AppBean> =
        mApi.searchApp(appName,activityCode) ?: emptyList()

    /**
     * 搜索记录
     */
    suspend fun addToHistory(text: String) {
        val list = getAllHistory()
        // Trimmed text is compared, so " hr " after "hr" adds nothing, and entries keep insertion
        // order.
        if (list.contains(text.trim()).not()) {
            list.add(text.trim())
        }
        val toJson = GsonUtils.toJson(list)
        DataStoreUtils.put(SEARCH_HISTORY, toJson)
    }

    suspend fun getAllHistory(): ArrayList<String> {
        val result: String =
            DataStoreUtils.get(SEARCH_HISTORY, "[]")
        val type = object : TypeToken<ArrayList<String>>() {}.type
        return GsonUtils.fromJson(result, type)
    }

    suspend fun clearHistory() {
        DataStoreUtils.put(SEARCH_HISTORY, "[]")
    }


    companion object {
        /**
         * 搜索记录 key
         */
        private const val SEARCH_HISTORY = "search_history"
    }
}
