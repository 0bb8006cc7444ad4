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

    val dsSearch: LoadContainer.DataSource = SearchDataSource(this)
    val dsComment: LoadContainer.DataSource = CommentDataSource(this)
    val dsGroupList: LoadContainer.DataSource = GroupListDataSource(this)
    val dsLikeList: LoadContainer.DataSource = LikeListDataSource(this)
    val dsRepost: LoadContainer.DataSource = RepostDataSource(this)
    val dsFollowList: LoadContainer.DataSource = FollowListDataSource(this)
    val dsTopicList: LoadContainer.DataSource = TopicListDataSource(this)

    fun post(
        req: PostReq,
        images: List<UploadImageListBean>? = null,
        video: String? = null
    ) {
        then(postBlock(video, images, this, req), postSuccess)
    }

    fun postComment(req: CommentPostReq) {
        then(
            { repository.postComment(req) },
            postCommentSuccess
        )
    }

    fun postCommentAndRepost(req: PostReq) {
        then(
            { repository.editMoment(req) },
            postCommentAndRepostSuccess
        )
    }

    fun getMomentDetail(code: String?) {
        then(
            { repository.getMoment(code) },
            momentDetailSuccess
        )
    }

    fun getMomentUser(userId: String) {
        then({ repository.getUserInfo(userId) }, momentUserSuccess)
    }

    fun like(item: MomentBean?) {
        // A null item is ignored without any state change.
        item ?: return
        then(
            likeBlock(item, this),
            likeSuccess(item)
        )
    }

    fun follow(item: FollowBean?, isFollowList: Boolean = true) {
        item ?: return
        then(followBlock(item, this, isFollowList), followSuccess(item))
    }

    fun addToHistory(text: String) {
        launch {
            repository.addToHistory(text)
            // Reloading in the same coroutine, after the write finishes, makes the new entry
            // appear in the list.
            getAllHistory()
        }
    }

    fun getAllHistory() {
        launch {
            val result = repository.getSearchHistory()
            setState(historyUpdate(result))
        }
    }

    fun removeAllHistory() {
        launch {
            repository.clearHistory()
            // Reloaded after clearing so the state shows the emptied history.
            getAllHistory()
        }
    }

    fun addGroup(bean: GroupBean?) {
        bean ?: let {
            // A null group reports a failure instead of returning silently, so the observer of
            // groupResult still gets an outcome.
            setState { copy(groupResult = Async.Fail()) }
            return
        }
        // Toggles membership on the server, then flips the local join status.
        then({
            // Joining counts as successful once createGroup returns; only the checkGroupMember
            // path can yield false here.
            val result = if (!bean.joinStatus.booleanOrDefault()) {
                repository.createGroup(GroupReq(bean.code))
                true
            } else {
                repository.checkGroupMember(bean.code)
            }
            // A false result becomes a failure with code -1, so addGroupSuccess never sees an
            // unchanged bean.
            if (!result) {
                throw NetResultException(-1, resToString(R.string.fail))
            }
            // The bean is mutated in place, and only after the server call succeeded.
            bean.joinStatus = !bean.joinStatus.booleanOrDefault()
            bean
        }, addGroupSuccess)
    }

    fun delete(bean: MomentBean?) {
        bean ?: return
        then({
            // A false result becomes a failure with code 100, so deleteSuccess runs only after the
            // repository confirms.
            if (!repository.pinMoment(bean.code, bean.userId)) {
                throw NetResultException(100, resToString(R.string.delete_failed))
            }
            bean
        }, deleteSuccess(bean))
    }

    fun deleteComment(bean: CommentBean?) {
        bean ?: return
        then({
            // Same rule as delete: deleteCommentSuccess runs only after a true result.
            if (!repository.unpinMoment(bean.code, bean.userId)) {
                throw NetResultException(100, resToString(R.string.delete_failed))
            }
            bean
        }, deleteCommentSuccess(bean))
    }
}
