/*
 * Loads one page of a follow list for two employee ids through the repository, and on the first
 * page broadcasts the list's total through MomentsUtils.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.common.widget.LoadContainer
import com.selbelia.hrplus.utils.ext.intOrDefault

class FollowListDataSource(private val viewModel: MomentViewModel) : LoadContainer.DataSource {

    override suspend fun loadData(
        pageIndex: Int,
        params: Array<out Any?>
    ): List<Any?>? {

        val myEmpid = params.getOrNull(0) as? String
        val otherEmpid = params.getOrNull(1) as? String

        val temp = mutableListOf<Any?>()
        // Missing ids are sent as empty strings, and pageIndex 0 maps to server page 1.
        val result = viewModel.repositoryOf().getFollowList(
            myEmpid ?: "", otherEmpid ?: "", pageIndex + 1
        )

        result.list?.also {
            temp.addAll(it)
        }

        // The total is sent only on the first page.
        if (pageIndex == 0) {
            MomentsUtils.notifyRefreshTotal(Triple(myEmpid ?: "", otherEmpid ?: "", result.total.intOrDefault()))
        }

        return temp
    }
}
