/*
 * Loads a group's moments in one request that ignores pageIndex, so every page returns the same
 * list, or an empty one when the result has none.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.common.widget.LoadContainer

/**
 * 群组列表
 */
class GroupListDataSource(private val viewModel: MomentViewModel) : LoadContainer.DataSource {

    override suspend fun loadData(
        pageIndex: Int, params: Array<out Any?>
    ): List<Any?>? {
        val groupId = params.getOrNull(0) as? String
        val result = viewModel.repositoryOf().getGroupMoments(groupId)
        return result.list ?: listOf()
    }

}
