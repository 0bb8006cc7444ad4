/*
 * Loads one page of a moment's reposts through fetchMoments and converts each item to a
 * CommentBean before handing the page to LoadContainer.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.CommentBean
import com.selbelia.hrplus.common.widget.LoadContainer

class RepostDataSource(private val viewModel: MomentViewModel) : LoadContainer.DataSource {

    override suspend fun loadData(pageIndex: Int, params: Array<out Any?>): List<Any?>? {

        val momentId = params.getOrNull(0) as? String
        val temp = mutableListOf<Any?>()

        // Zero-based pageIndex 0 requests server page 1, and a null list yields an empty page.
        viewModel.repositoryOf().fetchMoments(momentId, pageIndex + 1).list?.also {
            // Only the eight listed fields are carried into each CommentBean.
            temp.addAll(it.map { r ->
                CommentBean(
                    content = r.content,
                    userId = r.userId,
                    userName = r.userName,
                    createTime = r.createTime,
                    curImage = r.curImage,
                    firstName = r.firstName,
                    firstNameColor = r.firstNameColor,
                    resignationFlag = r.resignationFlag
                )
            })
        }

        return temp
    }
}
