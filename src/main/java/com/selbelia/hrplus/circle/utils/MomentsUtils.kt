/*
 * Keeps moment feeds, like and comment lists and group rosters in step with user actions, runs a
 * small in-memory event channel between screens, and opens moment and group pages through
 * RouterUtils. The list helpers find a bean in a LoadContainer's adapter, change it in place and
 * refresh that row with a payload, shifting the data index by headerLayoutCount. Screens register
 * typed callbacks per key with an on* method and are reached by the matching notify*. The two
 * listener maps are shared state, and a callback stays registered until its LifecycleOwner is
 * destroyed.
 */
package com.selbelia.hrplus.circle.utils

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.selbelia.hrplus.circle.bean.CommentBean
import com.selbelia.hrplus.circle.bean.GroupBean
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.MomentUserBean
import com.selbelia.hrplus.circle.bean.MomentsLikeBean
import com.selbelia.hrplus.circle.bean.MomentsListBean
import com.selbelia.hrplus.circle.repository.MomentRepository
import com.selbelia.hrplus.common.widget.LoadContainer
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.common.widget.showNone
import com.selbelia.hrplus.common.widget.showSuccess
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.ext.addObserver
import com.selbelia.hrplus.utils.ext.booleanOrDefault
import com.selbelia.hrplus.utils.ext.ifTrueElse
import com.selbelia.hrplus.utils.ext.intOrDefault
import com.selbelia.hrplus.utils.ext.stringOrDefault
import com.selbelia.hrplus.utils.ext.tryLaunch
import kotlinx.coroutines.Dispatchers
import org.koin.core.context.GlobalContext
import java.math.RoundingMode
import java.text.DecimalFormat

@Suppress("unused")
object MomentsUtils {
    const val deleteKey = "delete"
    const val deleteCommentKey = "delete_comment"
    const val commentKey = "comment"
    const val likeKey = "like"
    const val unlikeKey = "unlike"
    const val postKey = "post"
    const val refreshTotalKey = "refreshTotal"
    const val groupEmptyKey = "group_empty"
    const val groupChangeKey = "group_change"
    const val groupExitKey = "group_exit"

    /**
     * Holds each owner's (key, wrapped callback) pairs, and is used only to find and remove that
     * owner's callbacks from listenersByKey once it is destroyed.
     */
    private val listenersByOwner = HashMap<LifecycleOwner, ArrayList<Pair<String, (Any) -> Unit>>>()
    /**
     * Holds the callbacks for each key, called in registration order. The same lambda object is
     * stored here and in listenersByOwner, so it can be removed by equality.
     */
    private val listenersByKey = HashMap<String, ArrayList<(Any) -> Unit>>()

    /**
     * Removes the first adapter item matching data under equals and returns whether one was
     * removed. Null data, container or adapter return false without calling onNone.
     */
    fun <T> removeData(
        lc: LoadContainer?,
        data: T?,
        equals: (T?, T?) -> Boolean = { a, b -> a == b },
        onNone: () -> Unit = { lc?.msc?.showNone() }
    ): Boolean {
        if (data == null) return false
        val loadContainer = lc ?: return false
        val adapter = loadContainer.adapter ?: return false
        // T is erased, so the cast does not filter by type and equals sees every item.
        val index = adapter.data.indexOfFirst { equals(data, it as? T) }
        val removed = if (index != -1) {
            adapter.removeAt(index)
            true
        } else {
            false
        }
        // onNone runs whenever the list ends up empty, even when no item matched.
        if (loadContainer.data.size.intOrDefault() == 0) {
            onNone()
        }
        return removed
    }

    /**
     * Inserts at index, the top by default. If the list was empty, it first switches the state
     * view to success, so the new item replaces the empty placeholder.
     */
    fun <T> insertItem(lc: LoadContainer?, data: T?, index: Int = 0) {
        if (data == null) return
        val loadContainer = lc ?: return
        val adapter = loadContainer.adapter ?: return
        if (loadContainer.data.isEmpty()) {
            loadContainer.msc.showSuccess()
        }
        adapter.insertItem(index, data)
    }

    /**
     * Removes the moment with a matching code, then blanks the parent of the first remaining item
     * that reposted it and refreshes that row with the "repost" payload. It returns true if either
     * step happened, so deleting a moment that is only present as a repost's parent still returns
     * true.
     */
    fun removeMomentOrRepost(
        lc: LoadContainer?,
        data: MomentBean?,
        onNone: () -> Unit = { lc?.msc?.showNone() }
    ): Boolean {
        if (data == null) return false
        val loadContainer = lc ?: return false
        val adapter = loadContainer.adapter ?: return false
        // Turns -1 into null, so the removal below runs only on a hit.
        val absoluteIndex =
            adapter.data.indexOfFirst { (it as? MomentBean)?.code == data.code }.let {
                if (it == -1) return@let null
                else return@let it
            }
        val removed = absoluteIndex?.let {
            adapter.removeAt(it)
            true
        } ?: false
        // Emptiness is judged right after the removal. An empty list holds no repost, so the scan
        // below then finds nothing.
        if (loadContainer.data.size.intOrDefault() == 0) {
            onNone()
        }
        var repostIndex =
            adapter.data.indexOfFirst { (it as? MomentBean)?.parPost?.code == data.code }
        if (repostIndex != -1) {
            (adapter.data[repostIndex] as? MomentBean)?.parPost = MomentBean()
            // Adapter positions count header rows, so every data index here is shifted by
            // headerLayoutCount.
            adapter.notifyItemChanged(adapter.headerLayoutCount + repostIndex, "repost")
            return true
        }
        return removed
    }

    /**
     * Adds one to forwardNo, a numeric string, only when repost's parent has the same code as
     * moment. For example, "4" becomes "5", and a missing or non-numeric value is replaced by
     * intOrDefault's default before the one is added.
     */
    fun updateForwardCount(moment: MomentBean?, repost: MomentBean?) {
        if (moment == null) return
        if (repost == null) return
        if (moment.code == repost.parPost?.code) {
            moment.forwardNo = (moment.forwardNo?.toIntOrNull().intOrDefault() + 1).toString()
        }
    }

    // ---------- Like ----------
    fun updateLikeInAdapter(lc: LoadContainer?, data: MomentsLikeBean?, isLike: Boolean) {
        // Applies the like or unlike to the moment matching data.postCode and refreshes its row
        // with the "like" payload. Nothing happens if that moment is not in the list.
        if (data == null) return
        val adapter = lc?.adapter ?: return
        val idx = adapter.data.indexOfFirst { (it as? MomentBean)?.code == data.postCode }
        if (idx != -1) {
            val momentBean = adapter.data[idx] as? MomentBean
            applyLikeChange(moment = momentBean, data = data, isLike = isLike)
            adapter.notifyItemChanged(idx + adapter.headerLayoutCount, "like")
        }
    }

    /**
     * Rebuilds the like list as a copy: the user's earlier entry is dropped and, on a like, the
     * new entry goes first, so each user appears at most once. The total moves by one and is
     * floored at zero; for example, an unlike turns 3 into 2 and leaves 0 at 0.
     */
    fun applyLikeChange(moment: MomentBean?, data: MomentsLikeBean?, isLike: Boolean) {
        if (data == null) return
        if (moment == null) return
        if (data.postCode != moment.code) return
        // A missing likesPage is created so that the safe calls below take effect.
        if (moment.likesPage == null) {
            moment.likesPage = MomentsListBean()
        }
        val likes = ArrayList<MomentsLikeBean>().also { list ->
            moment.likesPage?.list?.let { list.addAll(it) }
        }
        likes.removeAll { it.userId == data.userId }
        if (isLike) likes.add(0, data)
        moment.likesPage?.list = likes
        moment.likesPage?.likeStatus = isLike
        moment.likesPage?.total =
            (moment.likesPage?.total.intOrDefault() + isLike.ifTrueElse(1, -1)).coerceAtLeast(0)
    }

    /**
     * Reflects the current user's join or leave. The user is removed from userVOList and put back
     * first only when joinStatus is true, and usersTotal moves by one, floored at zero. The row is
     * refreshed with the "group" payload only when the group is found by equality.
     */
    fun updateGroupInAdapter(lc: LoadContainer?, group: GroupBean?) {
        val adapter = lc?.adapter ?: return
        val idx = adapter.data.indexOfFirst { it == group }
        val users = ArrayList<MomentUserBean>().also { list ->
            group?.userVOList?.let { list.addAll(it) }
        }
        // Without a logged-in user, the members and total stay as they were, apart from the list
        // being reassigned as a copy.
        ContentUtils.getUserInfo()?.let {
            val bean = MomentUserBean(
                userId = it.userId,
                userName = it.username,
                curImage = it.picUrl,
                firstNameColor = it.firstNameColor
            )
            users.removeAll { u -> u.userId == bean.userId }
            if (group?.joinStatus.booleanOrDefault()) {
                users.add(0, bean)
                group?.usersTotal = group?.usersTotal.intOrDefault() + 1
            } else {
                group?.usersTotal = (group?.usersTotal.intOrDefault() - 1).coerceAtLeast(0)
            }
        }
        group?.userVOList = users
        if (idx != -1) {
            adapter.notifyItemChanged(idx + adapter.headerLayoutCount, "group")
        }
    }

    // ---------- Event bus (lightweight) ----------
    object EmptyEvent

    /**
     * Stores callback under both key and owner, wrapped so that only payloads of type T reach it.
     * The returned unbind drops every callback the owner registered under all keys, and it also
     * runs when the owner is destroyed.
     */
    private inline fun <reified T> registerListener(
        owner: LifecycleOwner,
        key: String,
        noinline callback: (T) -> Unit
    ): () -> Unit? {
        // The list is fetched or created, then stored back, so that a new owner gets an entry.
        val ownerListeners = listenersByOwner[owner] ?: arrayListOf()
        // only events of the listened type reach the callback
        val wrapCallback: (Any) -> Unit = { any ->
            if (any is T) {
                callback(any)
            }
        }
        ownerListeners.add(key to wrapCallback)
        listenersByOwner[owner] = ownerListeners
        val keyListeners = listenersByKey[key] ?: arrayListOf()
        keyListeners.add(wrapCallback)
        listenersByKey[key] = keyListeners

        // Removing the owner entry first makes a second unbind call a no-op.
        val unbind = {
            listenersByOwner.remove(owner)?.forEach { pair ->
                listenersByKey[pair.first]?.removeAll { it == pair.second }
            }
        }
        owner.lifecycle.addObserver { setOnDestroy { unbind() } }
        return unbind
    }

    /**
     * Calls each callback under key with data. A null payload is ignored, and the default
     * EmptyEvent serves events that carry no data.
     */
    fun notifyListeners(key: String, data: Any? = EmptyEvent) {
        if (data == null) return
        listenersByKey[key]?.forEach { it(data) }
    }

    /**
     * Each on* method binds a callback to one key for the owner's lifetime. The unbind lambda is
     * discarded, so removal happens only on destroy.
     */
    fun onDelete(owner: LifecycleOwner, callback: (MomentBean) -> Unit) {
        registerListener(owner, deleteKey, callback)
    }

    fun notifyDelete(data: MomentBean?) {
        // The elvis return exits notifyDelete itself, so a null moment sends nothing; the notify
        // methods below do the same.
        notifyListeners(deleteKey, data ?: return)
    }

    fun onDeleteComment(owner: LifecycleOwner, callback: (CommentBean) -> Unit) {
        registerListener(owner, deleteCommentKey, callback)
    }

    fun notifyDeleteComment(data: CommentBean?) {
        notifyListeners(deleteCommentKey, data ?: return)
    }

    fun onComment(owner: LifecycleOwner, callback: (CommentBean) -> Unit) {
        registerListener(owner, commentKey, callback)
    }

    fun notifyComment(data: CommentBean?) {
        notifyListeners(commentKey, data ?: return)
    }

    /**
     * Applies the comment change to the moment matching data.postCode and refreshes its row with
     * the "comment" payload.
     */
    fun updateCommentInAdapter(lc: LoadContainer?, data: CommentBean?, isAdd: Boolean) {
        if (data == null) return
        val adapter = lc?.adapter ?: return
        val idx = adapter.data.indexOfFirst { (it as? MomentBean)?.code == data.postCode }
        if (idx != -1) {
            val momentBean = adapter.data[idx] as? MomentBean
            applyCommentChange(moment = momentBean, data = data, isAdd = isAdd)
            adapter.notifyItemChanged(idx + adapter.headerLayoutCount, "comment")
        }
    }

    /**
     * Uses the same copy-and-replace scheme as applyLikeChange, keyed by comment code: an added
     * comment goes first and a removed one is dropped. The total is floored at zero, so a removal
     * turns 1 into 0.
     */
    fun applyCommentChange(moment: MomentBean?, data: CommentBean?, isAdd: Boolean) {
        if (moment == null) return
        if (data == null) return
        if (moment.code != data.postCode) return
        if (moment.commentPage == null) {
            moment.commentPage = MomentsListBean()
        }
        val comments = ArrayList<CommentBean>().also { list ->
            moment.commentPage?.list?.let { list.addAll(it) }
        }
        comments.removeAll { it.code == data.code }
        if (isAdd) comments.add(0, data)
        moment.commentPage?.list = comments
        moment.commentPage?.total =
            (moment.commentPage?.total.intOrDefault() + isAdd.ifTrueElse(1, -1)).coerceAtLeast(0)
    }

    fun onLike(owner: LifecycleOwner, callback: (MomentsLikeBean) -> Unit) {
        registerListener(owner, likeKey, callback)
    }

    fun notifyLike(data: MomentsLikeBean?) {
        notifyListeners(likeKey, data ?: return)
    }

    fun onUnLike(owner: LifecycleOwner, callback: (MomentsLikeBean) -> Unit) {
        registerListener(owner, unlikeKey, callback)
    }

    fun notifyUnLike(data: MomentsLikeBean?) {
        notifyListeners(unlikeKey, data ?: return)
    }

    fun onPost(owner: LifecycleOwner, callback: (MomentBean) -> Unit) {
        registerListener(owner, postKey, callback)
    }

    fun notifyPost(data: MomentBean?) {
        notifyListeners(postKey, data ?: return)
    }

    /**
     * Only the erased Triple class is checked, so any Triple payload reaches this callback.
     */
    fun onRefreshTotal(owner: LifecycleOwner, callback: (Triple<String, String, Int>) -> Unit) {
        registerListener(owner, refreshTotalKey, callback)
    }

    fun notifyRefreshTotal(data: Triple<String, String, Int>?) {
        notifyListeners(refreshTotalKey, data ?: return)
    }

    /**
     * Receives the shared EmptyEvent object that notifyGroupEmpty sends by default.
     */
    fun onGroupEmpty(owner: LifecycleOwner, callback: (EmptyEvent) -> Unit) {
        registerListener(owner, groupEmptyKey, callback)
    }

    fun notifyGroupEmpty() {
        notifyListeners(groupEmptyKey)
    }

    fun onGroupChange(owner: LifecycleOwner, callback: (GroupBean) -> Unit) {
        registerListener(owner, groupChangeKey, callback)
    }

    fun notifyGroupChange(bean: GroupBean) {
        notifyListeners(groupChangeKey, bean)
    }

    /** A group was picked in the group list's select-one mode, which then closes. */
    fun notifyGroupExit() {
        notifyListeners(groupExitKey)
    }

    /**
     * Refreshes the first item for which compare is true. A null payload makes RecyclerView rebind
     * the whole row.
     */
    fun notifyItemChangedWhere(
        lc: LoadContainer?, payload: String? = null, compare: (Any) -> Boolean
    ) {
        val adapter = lc?.adapter ?: return
        val idx = adapter.data.indexOfFirst(compare)
        if (idx != -1) adapter.notifyItemChanged(idx + adapter.headerLayoutCount, payload)
    }

    /**
     * A null bean sends a null "id".
     */
    fun openMomentDetail(bean: MomentBean?) {
        RouterUtils.go(
            "/moments/detail",
            bundle = bundleOf("id" to bean?.id)
        )
    }

    fun openMomentDetailById(id: String?) {
        RouterUtils.go(
            "/moments/detail",
            bundle = bundleOf("id" to id)
        )
    }

    fun openEmptyPage(title: String?, img: Int?, text: String? = null) {
        RouterUtils.openInContainer(
            "/circle/empty",
            bundleOf("title" to title, "img" to img, "text" to text)
        )
    }

    fun openFollowMoments() {
        RouterUtils.openInContainer(
            "/circle/moment",
            bundleOf("key" to "follow")
        )
    }

    /**
     * Sends the group code as a one-item array under "data" and the group itself under
     * "show_data". A null group yields an array that holds null.
     */
    fun openGroupMoments(group: GroupBean?) {
        RouterUtils.openInContainer(
            "/circle/moment",
            bundleOf(
                "key" to "group_detail",
                "data" to arrayOf(group?.code),
                "show_data" to group
            )
        )
    }

    /**
     * top is passed under the "id" extra.
     */
    fun openGroupList(selectOne: Boolean = false, top: String? = null) {
        RouterUtils.go(
            "/moments/group/list",
            bundle = bundleOf("select_one" to selectOne, "id" to top)
        )
    }

    fun openMyGroups(list: List<GroupBean>? = null) {
        RouterUtils.openInContainer(
            "/circle/moment",
            bundleOf("key" to "group", "list" to list)
        )
    }

    /**
     * With needLoad, fetches the joined groups behind a loading dialog on the top activity. If
     * there are none, it opens the group list in select-one mode; otherwise it passes the fetched
     * list to openMyGroups. Without needLoad, the groups page opens with no list.
     */
    fun goMyGroup(needLoad: Boolean) {
        if (needLoad) {
            val act = ActivityUtils.getTopActivity()
            val loadingDialog = LoadingDialog(act)
            // The repository comes from the global Koin container, so Koin must be started before
            // this call.
            val repository = GlobalContext.get().get<MomentRepository>()
            tryLaunch(Dispatchers.Main) {
                loadingDialog.show()
                // Any exception from the request is caught, so the dialog closes after both
                // success and failure, and no page opens on failure.
                try {
                    val groups = repository.getGroupMoments("join")
                    if (groups.list.isNullOrEmpty()) {
                        openGroupList(true)
                    } else {
                        openMyGroups(groups.list)
                    }
                } catch (e: Exception) {
                    // a failed request only closes the dialog
                }
                loadingDialog.dismiss()
            }
        } else {
            openMyGroups()
        }
    }

    /**
     * A missing topic id or name is sent as an empty string, so both array slots are always
     * filled.
     */
    fun openTopicMoments(topicId: String? = null, topic: String? = null) {
        RouterUtils.openInContainer(
            "/circle/moment",
            bundleOf("key" to "topic", "data" to arrayOf(topicId ?: "", topic ?: ""))
        )
    }

    /**
     * Abbreviates counts from 1000 to 9999 in units of 千 and from 10000 upward in units of 万, cut
     * to two decimals by FLOOR. For example, 1234 gives "1.23千", 9999 gives "9.99千" and 12000
     * gives "1.2万". Smaller values, negatives included, print as they are, and null gives "".
     */
    fun formatCount(count: Int?): String {
        return count?.let {
            val formatter = DecimalFormat("0.##")
            formatter.roundingMode = RoundingMode.FLOOR
            when {
                count in 1000..9999 -> {
                    val v = count / 1000.0
                    // The return leaves formatCount directly, since let is inline.
                    return formatter.format(v) + "千"
                }

                count >= 10000 -> {
                    val v = count / 10000.0
                    return formatter.format(v) + "万"
                }

                else -> return count.toString()
            }
        } ?: ""
    }
}
