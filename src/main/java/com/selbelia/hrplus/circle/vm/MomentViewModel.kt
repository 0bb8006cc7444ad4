/*
 * Drives the moment screens: it holds MomentState, creates the list data sources, and turns each
 * user action into a state change. Most actions pass a repository call to then together with a
 * reducer that folds the outcome into state. Search history instead runs in launch and re-reads
 * the full history after each change. Actions given a null bean usually return without touching
 * state; addGroup is the exception.
 */
package com.selbelia.hrplus.circle.vm

import com.selbelia.hrplus.circle.bean.CommentBean
import com.selbelia.hrplus.circle.bean.CommentPostReq
import com.selbelia.hrplus.circle.bean.FollowBean
import com.selbelia.hrplus.circle.bean.GroupBean
import com.selbelia.hrplus.circle.bean.GroupReq
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.PostReq
import com.selbelia.hrplus.circle.bean.UploadImageListBean
import com.selbelia.hrplus.circle.repository.MomentRepository
import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.common.widget.LoadContainer
import com.selbelia.hrplus.net.NetResultException
import com.selbelia.hrplus.utils.ext.booleanOrDefault
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import kotlinx.coroutines.launch

class MomentViewModel(
    private val repository: MomentRepository
) : BaseViewModel<MomentState>(MomentState()) {

    /** 数据源与协程块（同包的 *DataSource、likeBean、followBean）经此取仓库 */
    fun repositoryOf(): MomentRepository = repository

    /**
     * Each data source is created once, while this ViewModel is being constructed, and receives
     * this instance.
     */
    val dsSearch: LoadContainer.DataSource = MomentViewModelDsSearch(this)
    val dsComment: LoadContainer.DataSource = CommentDataSource(this)
    val dsGroupList: LoadContainer.DataSource = GroupListDataSource(this)
    val dsLikeList: LoadContainer.DataSource = LikeListDataSource(this)
    val dsRepost: LoadContainer.DataSource = RepostDataSource(this)
    val dsFollowList: LoadContainer.DataSource = FollowListDataSource(this)
    val dsTopicList: LoadContainer.DataSource = MomentViewModelDsTopicList(this)

    fun post(
        req: PostReq,
        images: List<UploadImageListBean>? = null,
        video: String? = null
    ) {
        then({ MomentPostAction(video, images, repository, req).execute() }, PostReducer::invoke)
    }

    fun postComment(req: CommentPostReq) {
        then(
            { repository.postComment(req) },
            PostCommentReducer::invoke
        )
    }

    fun postCommentAndRepost(req: PostReq) {
        then(
            { repository.editMoment(req) },
            PostCommentAndRepostReducer::invoke
        )
    }

    fun getMomentDetail(code: String?) {
        then(
            { repository.getMoment(code) },
            MomentDetailReducer
        )
    }

    fun getMomentUser(userId: String) {
        then({ repository.getUserInfo(userId) }, MomentUserReducer)
    }

    fun like(item: MomentBean?) {
        // A null item is ignored, so no like request is sent and state stays unchanged.
        item ?: return
        then(
            { likeBean(item, this) },
            LikeResultReducer(item)
        )
    }

    fun follow(item: FollowBean?, isFollowList: Boolean = true) {
        item ?: return
        // isFollowList is only forwarded to followBean; FollowResultReducer gets just the item.
        then({ followBean(item, this, isFollowList) }, FollowResultReducer(item))
    }

    fun addToHistory(text: String) {
        launch {
            repository.addToHistory(text)
            // The refresh starts only after addToHistory returns, so the reloaded list should
            // include the new entry.
            getAllHistory()
        }
    }

    fun getAllHistory() {
        launch {
            val result = repository.getAllHistory()
            setState(AllHistoryReducer(result))
        }
    }

    fun removeAllHistory() {
        launch {
            repository.clearHistory()
            getAllHistory()
        }
    }

    fun addGroup(bean: GroupBean?) {
        // Unlike the other actions, a null bean is reported as a failed groupResult rather than
        // ignored.
        bean ?: let {
            setState { copy(groupResult = Async.Fail()) }
            return
        }
        // Toggles membership on the server, then flips the local join status.
        then({
            // If joinStatus is false, createGroup is called and counted as success. Otherwise the
            // success flag is whatever checkGroupMember returns. Example: joinStatus true and
            // checkGroupMember returns false gives result false, the exception below, and an
            // unchanged bean.
            val result = if (!bean.joinStatus.booleanOrDefault()) {
                repository.createGroup(GroupReq(bean.code))
                true
            } else {
                repository.checkGroupMember(bean.code)
            }
            if (!result) {
                throw NetResultException(-1, resToString(R.string.fail))
            }
            // The flip happens only after the server step succeeds. It changes the same bean
            // object the caller passed in.
            bean.joinStatus = !bean.joinStatus.booleanOrDefault()
            bean
        }, AddGroupReducer)
    }

    fun delete(bean: MomentBean?) {
        bean ?: return
        then({
            // A false result from pinMoment becomes NetResultException code 100, so
            // DeleteMomentReducer receives a failure instead of the bean.
            if (!repository.pinMoment(bean.code, bean.userId)) {
                throw NetResultException(100, resToString(R.string.delete_failed))
            }
            bean
        }, DeleteMomentReducer(bean))
    }

    fun deleteComment(bean: CommentBean?) {
        bean ?: return
        then({
            // Comments follow the same rule through unpinMoment: false means a thrown code 100
            // error.
            if (!repository.unpinMoment(bean.code, bean.userId)) {
                throw NetResultException(100, resToString(R.string.delete_failed))
            }
            bean
        }, DeleteCommentReducer(bean))
    }
}
