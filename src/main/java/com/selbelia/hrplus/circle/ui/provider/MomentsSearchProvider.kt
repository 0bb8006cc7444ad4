/*
 * Supplies the moment list screen with keyword search results and no header or title view. The
 * injected repository is resolved only on first use, and only page 0 runs a search.
 */
package com.selbelia.hrplus.circle.ui.provider

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.repository.MomentRepository
import com.selbelia.hrplus.circle.ui.MomentListFragment
import org.koin.core.context.GlobalContext

class MomentsSearchProvider : MomentListFragment.Provider {

    private val mRepository by lazy {
        GlobalContext.get().get<MomentRepository>()
    }

    override fun getHeaderView(fragment: Fragment): View? {
        return null
    }

    override fun isInterceptEnabled(activity: Activity?): Boolean {
        return super.isInterceptEnabled(activity)
    }

    override fun getTitleView(fragment: Fragment): View? {
        return null
    }

    override suspend fun loadPage(pageIndex: Int, params: Array<out Any?>): List<MomentBean> {
        // A missing first parameter still yields a string, because toString() on null gives
        // "null".
        val text = params.getOrNull(0).toString()
        // Later pages return an empty list, so the list ends after the single search result.
        if (pageIndex != 0) return emptyList()
        return mRepository.searchMoments(text).list ?: emptyList()
    }
}
