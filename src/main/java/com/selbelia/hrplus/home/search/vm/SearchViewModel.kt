/*
 * Drives search by pairing a history store with two keyword data sources. Each history change goes
 * through the repository and then reloads the full list into state, so state is refreshed from
 * storage rather than edited locally. Hot apps load into the Async field through then. Both data
 * sources take the keyword as their first vararg parameter.
 */
package com.selbelia.hrplus.home.search.vm

import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.common.widget.LoadContainer
import com.selbelia.hrplus.contact.bean.ContactUserBean
import com.selbelia.hrplus.contact.rep.ContactRepository
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.home.search.bean.SearchAllTypeBean
import com.selbelia.hrplus.home.search.repository.SearchRepository
import kotlinx.coroutines.launch
import kotlin.math.min

class SearchViewModel(
    private val repository: SearchRepository,
    private val contactRepository: ContactRepository
) : BaseViewModel<SearchState>(SearchState()) {

    fun addToHistory(text: String) {
        launch {
            repository.addToHistory(text)
            // Reloading after the write means the history shown is whatever the repository keeps,
            // not the text just added.
            getAllHistory()
        }
    }

    fun getAllHistory() {
        launch {
            val list = repository.getAllHistory()
            setState {
                copy(history = list)
            }
        }
    }

    fun loadHotApps() {
        // A null query is passed to get hot apps.
        then({ repository.searchApps(null) }) { copy(hot = it) }
    }

    fun removeAllHistory() {
        launch {
            repository.clearHistory()
            getAllHistory()
        }
    }

    //searchAppDs
    val searchAppDs: LoadContainer.DataSource = object : LoadContainer.DataSource {
        override suspend fun loadData(pageIndex: Int, vararg params: Any?): List<AppBean> {
            // A missing or non-String first parameter gives a null keyword. pageIndex is ignored,
            // so every page returns the same list.
            val keyword = (params.getOrNull(0) as? String)?.trim()
            val result = repository.searchAppsInActivity(keyword)
            return ArrayList<AppBean>().apply {
                // Flattens each group's apps; a group with null apps adds nothing.
                result.forEach {
                    addAll(it.apps ?: emptyList())
                }
            }
        }
    }

    //searchAllDs
    val searchAllDs: LoadContainer.DataSource = object : LoadContainer.DataSource {
        override suspend fun loadData(pageIndex: Int, vararg params: Any?): List<Any> {
            val keyword = (params.getOrNull(0) as? String)?.trim()
            val list = ArrayList<Any>()
            //应用
            val result = repository.searchAppsInActivity(keyword)
            val apps = ArrayList<AppBean>().apply {
                result.forEach {
                    addAll(it.apps ?: emptyList())
                }
            }.let { it.subList(0, min(3, it.size)) }
            if (apps.isNotEmpty()) {
                // Each section is a header bean carrying the item class followed by its items. An
                // empty section is skipped entirely.
                list.add(SearchAllTypeBean(AppBean::class.java))
                list.addAll(apps)
            }

            //联系人
            contactRepository.searchUsers(keyword, null, 1, 3).let {
                if (it.isNotEmpty()) {
                    list.add(SearchAllTypeBean(ContactUserBean::class.java))
                    list.addAll(it)
                }
            }

            return list
        }
    }
}
