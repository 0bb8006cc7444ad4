/*
 * Pages followed topics and filters them by an optional integer follow status taken from the first
 * param.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.common.widget.LoadContainer

class MomentViewModelDsTopicList(
    private val viewModel: MomentViewModel
) : LoadContainer.DataSource {
    override suspend fun loadData(pageIndex: Int, params: Array<out Any?>): List<Any>? {
        val followStatus: Int? = params.getOrNull(0) as? Int
        val list = arrayListOf<Any>()
        // pageIndex 0 asks for page 1, and a null page list gives an empty result.
        val page = viewModel.repositoryOf().fetchFollowedTopics(followStatus, pageIndex + 1)
        page.list?.let { list.addAll(it) }
        return list
    }
}
