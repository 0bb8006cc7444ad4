/*
 * Fetches one page of a moment's likes through the view model's repository.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.common.widget.LoadContainer

class LikeListDataSource(private val viewModel:MomentViewModel):LoadContainer.DataSource {
    override suspend fun loadData(pageIndex: Int, params: Array<out Any?>): List<Any?>? {
        val momentId = params.getOrNull(0) as? String
        val temp = mutableListOf<Any?>()

        // Zero-based pageIndex 0 requests server page 1, and a null list gives an empty page.
        viewModel.repositoryOf().getMomentLikes(momentId, pageIndex + 1).list?.also {
            temp.addAll(it)
        }

        return temp
    }
}
