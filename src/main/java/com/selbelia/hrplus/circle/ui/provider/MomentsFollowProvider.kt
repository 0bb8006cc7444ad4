/*
 * Feeds the moment list with pages from the repository's feed and adds no header or title view.
 * loadPage keeps the cursor from each response, so pages must be requested in order.
 */
package com.selbelia.hrplus.circle.ui.provider

import androidx.fragment.app.Fragment
import android.view.View
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.repository.MomentRepository
import com.selbelia.hrplus.circle.ui.MomentListFragment
import org.koin.core.context.GlobalContext

class MomentsFollowProvider : MomentListFragment.Provider {

    private val mRepository: MomentRepository by lazy { GlobalContext.get().get() }
    private var offSet: String? = null

    override fun getHeaderView(fragment: Fragment): View? {
        return null
    }

    override fun getTitleView(fragment: Fragment): View? {
        return null
    }


    override suspend fun loadPage(pageIndex: Int, params: Array<out Any?>): List<MomentBean> {
        // Page 0 clears the cursor so a refresh restarts the feed, and a null list gives an empty
        // page.
        if (pageIndex == 0) {
            offSet = null
        }
        val data = mRepository.getFeedMoments(offSet)
        offSet = data.offSet
        return data.list ?: emptyList()
    }
}
