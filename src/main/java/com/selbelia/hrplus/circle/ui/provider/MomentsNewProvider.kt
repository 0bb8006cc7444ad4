/*
 * Supplies a plain moments list to MomentListFragment, with no title view or header view. loadPage
 * pages through the same home feed as the main provider and resets the offSet cursor when page 0
 * is requested.
 */
package com.selbelia.hrplus.circle.ui.provider

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.repository.MomentRepository
import com.selbelia.hrplus.circle.ui.MomentListFragment
import org.koin.core.context.GlobalContext

class MomentsNewProvider : MomentListFragment.Provider {
    private val repository by lazy {
        GlobalContext.get().get<MomentRepository>()
    }
    private var offSet: String? = null

    override suspend fun loadPage(pageIndex: Int, vararg args: Any?): List<MomentBean> {
        if (pageIndex == 0)
            offSet = null
        val result = repository.getHomeFeed(offSet)
        // The cursor from this response is kept for the next page, even if it is null.
        offSet = result.offSet
        return result.list ?: emptyList()
    }

    override fun isInterceptEnabled(activity: Activity?): Boolean {
        return super.isInterceptEnabled(activity)
    }

    override fun getTitleView(fragment: Fragment): View? {
        return null
    }

    override fun getHeaderView(fragment: Fragment): View? {
        return null
    }
}
