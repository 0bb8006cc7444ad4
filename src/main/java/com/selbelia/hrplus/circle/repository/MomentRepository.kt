/*
 * Gives callers suspend functions for the moments feature, mostly by passing arguments straight to
 * a Retrofit MomentApi, and adds two pieces that run locally: an AMap POI search turned into a
 * coroutine, and a search-history list kept as JSON in DataStoreUtils. File uploads use a second
 * MomentApi instance that is built lazily against NetUtils.fileUrl. That instance takes its Gson
 * and OkHttpClient from Koin. The history methods share SEARCH_HISTORY_KEY: getAllHistory reads
 * it, addToHistory rewrites it with the newest keyword first, and clearHistory resets it to an
 * empty JSON array.
 */
package com.selbelia.hrplus.circle.repository

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selbelia.hrplus.circle.api.MomentApi
import com.selbelia.hrplus.circle.bean.CommentBean
import com.selbelia.hrplus.circle.bean.CommentPostReq
import com.selbelia.hrplus.circle.bean.FollowBean
import com.selbelia.hrplus.circle.bean.FollowListBean
import com.selbelia.hrplus.circle.bean.GroupBean
import com.selbelia.hrplus.circle.bean.GroupReq
import com.selbelia.hrplus.circle.bean.LikeReq
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.MomentUserBean
import com.selbelia.hrplus.circle.bean.MomentsLikeBean
import com.selbelia.hrplus.circle.bean.MomentsListBean
import com.selbelia.hrplus.circle.bean.MomentsMainBean
import com.selbelia.hrplus.circle.bean.NoticeCountBean
import com.selbelia.hrplus.circle.bean.PostReq
import com.selbelia.hrplus.circle.bean.TopicBean
import com.selbelia.hrplus.circle.bean.UploadResultBean
import com.selbelia.hrplus.net.GsonConverterFactory
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.storage.DataStoreUtils
import com.selbelia.hrplus.upload.UploadHelper
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class MomentRepository(
    private val retrofit: Retrofit
) {
    /**
     * Created on first use from the injected Retrofit, so its base URL, converters and client come
     * from whoever built that Retrofit.
     */
    private val mApi by lazy { retrofit.create(MomentApi::class.java) }

    /**
     * Upload calls go to NetUtils.fileUrl rather than the injected Retrofit's base URL. Gson and
     * OkHttpClient are resolved from Koin's global context on first access, so Koin must already
     * be started by then or GlobalContext.get() throws.
     */
    private val mUploadApi by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(NetUtils.fileUrl)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GlobalContext.get().get<Gson>()
                )
            )
            .client(
                GlobalContext.get().get<OkHttpClient>()
            )
            .build()
        return@lazy retrofit.create(MomentApi::class.java)
    }

    /**
     * page defaults to 10 and is sent as the third API argument; pageNum is passed through
     * unchanged, nulls included.
     */
    suspend fun fetchMoments(
        id: String?, pageNum: Int?, page: Int? = 10
    ): MomentsListBean<MomentBean> {
        return mApi.getRepostList(id,pageNum,page)
    }

    suspend fun fetchTopic(code: String?, name: String?): TopicBean? {
        return mApi.getTopic(code,name)

    }

    suspend fun fetchTopicMoments(
        id: String?, code: String?, name: String?
    ): MomentsListBean<MomentBean> {
        return mApi.getTopicFlow(id,code,name)
    }

    suspend fun fetchFollowedTopics(id: Int?, pageNum: Int?, page: Int? = 10): FollowListBean<TopicBean> {
        return mApi.getTopics(id,pageNum,page)
    }

    suspend fun likeMoment(bean: LikeReq?): MomentsLikeBean? {
        return mApi.addLike(bean)
    }

    suspend fun fetchNoticeCount(): NoticeCountBean {
        return mApi.getNoticeCount()
    }

    /**
     * Turns the AMap callback API into a suspend call that finishes when onPoiSearched fires.
     * rCode is never checked, so a failed search resumes with result?.pois instead of throwing,
     * and a null result yields null.
     */
    suspend fun poiSearch(query: String, location: LatLonPoint?, page: Int): List<PoiItem>? {
        return suspendCancellableCoroutine {
            try {
                val query = PoiSearch.Query(query, "", "")
                // Each page holds 20 items; page is used as the AMap page number without
                // adjustment.
                query.pageSize = 20
                query.pageNum = page
                // The current top activity serves as the Context, so an activity must be alive
                // when this runs.
                val poiSearch = PoiSearch(ActivityUtils.getTopActivity(), query)
                location?.let {
                    // With a location, results are limited to a 1000 m radius around it; without
                    // one, no area bound is set.
                    poiSearch.bound = PoiSearch.SearchBound(it,1000)
                }
                poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                        // The empty onCancellation block means a result that arrives after the
                        // caller was cancelled is simply dropped.
                        it.resume(result?.pois) { }
                    }

                    // This search only asks for POI lists, so the single-item callback does
                    // nothing.
                    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {

                    }
                })
                poiSearch.searchPOIAsyn()
            } catch (e: Exception) {
                // Only exceptions thrown while building or starting the search fail the coroutine;
                // problems reported later through the listener's rCode do not.
                it.resumeWithException(e)
            }
        }
    }

    suspend fun publishMoment(bean: PostReq): MomentBean {
        return mApi.addPost(bean)
    }

    suspend fun postComment(req: CommentPostReq): CommentBean {
        return mApi.addComment(req)
    }

    suspend fun editMoment(idBean: PostReq): MomentBean {
        return mApi.forwardPost(idBean)
    }

    suspend fun clearHistory() {
        // Stores an empty JSON array instead of deleting the key, and getAllHistory parses that
        // into an empty list.
        DataStoreUtils.put(SEARCH_HISTORY_KEY, "[]")
    }

    suspend fun checkGroupMember(id: String?): Boolean {
        return mApi.removeGroup(id)
    }

    suspend fun searchMoments(keyword: String?): MomentsListBean<MomentBean> {
        return mApi.searchPosts(keyword)
    }

    suspend fun deleteMoment(id: String?): Boolean {
        return mApi.deleteLike(id)
    }

    suspend fun uploadFiles(
        path: List<String>,
        onProgress: ((uploaded: Long, total: Long) -> Unit)? = null
    ): UploadResultBean? {
        // Each path is paired with null before UploadHelper builds a multipart body under the part
        // name "files". onProgress, when given, receives the uploaded and total counts.
        val body = UploadHelper.buildMultipart(path.map { it to null }, "files", onProgress)
        return mUploadApi.uploadFiles(body)
    }

    suspend fun uploadFileList(
        path: List<String>,
        onProgress: ((uploaded: Long, total: Long) -> Unit)? = null
    ) : UploadResultBean? {
        // Builds the same body as uploadFiles and differs only in the endpoint it calls.
        val body = UploadHelper.buildMultipart(path.map { it to null }, "files", onProgress)
        return mUploadApi.uploadMovieFiles(body)
    }

    suspend fun updateFollow(followBean: FollowBean): FollowBean {
        return mApi.addFollow(followBean)
    }

    suspend fun createGroup(bean: GroupReq?): GroupBean? {
        return mApi.addGroupUser(bean)
    }

    /**
     * The keyword is trimmed, any equal entry is removed, and the keyword goes to the front. For
     * example, stored ["b","a"] plus " a " becomes ["a","b"]. Matching is case-sensitive and the
     * list has no length limit.
     */
    suspend fun addToHistory(bean: String) {
        val historyList = getAllHistory()
        val keyword = bean.trim()
        if (historyList.contains(keyword)) {
            historyList.remove(keyword)
        }
        historyList.add(0, keyword)
        DataStoreUtils.put(SEARCH_HISTORY_KEY, GsonUtils.toJson(historyList))
    }

    suspend fun followUser(id: String): Boolean {
        return mApi.deleteFollow(id)
    }

    suspend fun pinMoment(id: String?, userId: String?): Boolean {
        return mApi.deletePost(id,userId)
    }

    suspend fun unpinMoment(id: String?, userId: String?): Boolean {
        return mApi.deleteComment(id,userId)
    }

    /**
     * Falls back to "[]" when nothing is stored, so the first call returns an empty mutable list
     * that addToHistory can change and save.
     */
    suspend fun getAllHistory(): ArrayList<String> {
        return GsonUtils.fromJson(
            DataStoreUtils.get(SEARCH_HISTORY_KEY, "[]"),
            object : TypeToken<ArrayList<String>>() {}.type
        )
    }
    suspend fun getCommentList(
        id: String?, pageNum: Int?, page: Int? = 10
    ): MomentsListBean<CommentBean> {
        return mApi.getCommentList(id,pageNum,page)
    }

    suspend fun getFollowList(
        group: String,
        id: String,
        pageNum: Int?,
        page: Int? = 10
    ): FollowListBean<FollowBean> {
        return mApi.getFollows(group,id,pageNum,page)
    }

    suspend fun getFeedMoments(id: String?): MomentsListBean<MomentBean> {
        return mApi.getFollowFlow(id)
    }

    suspend fun getGroup(id: String?): GroupBean? {
        return mApi.getGroup(id)
    }

    suspend fun getGroupMoments(id: String?): MomentsListBean<GroupBean> {
        return mApi.getGroupList(id)
    }

    /**
     * pageNum is a String here, unlike the Int page numbers the other list methods take.
     */
    suspend fun getGroupFeed(
        id: String?,
        pageNum: String?
    ): MomentsListBean<MomentBean> {
        return mApi.getGroupFlow(id,pageNum)
    }

    suspend fun getMomentLikes(id: String?, pageNum: Int?, page: Int? = 10): MomentsListBean<MomentsLikeBean> {
        return mApi.getLikeList(id,pageNum,page)
    }

    suspend fun getMoment(id: String?): MomentBean {
        return mApi.getMoment(id)
    }

    suspend fun getUserInfo(id: String): MomentUserBean {
        // checkNotNull throws IllegalStateException when the API returns null, so callers get
        // either a user or an exception.
        return checkNotNull(mApi.getMomentUser(id))
    }

    suspend fun getHomeFeed(id: String?): MomentsListBean<MomentBean> {
        return mApi.getPostFlow(id)
    }

    suspend fun getRecommendMoments(id: String?,
                                    pageNum: Int?): MomentsListBean<MomentBean> {
        return mApi.getHotPostFlow(id, pageNum)
    }

    suspend fun getMomentsMain(): MomentsMainBean? {
        return mApi.getHotPostList()
    }

    /**
     * Like getGroupFeed, this takes pageNum as a String and has no page-size argument.
     */
    suspend fun getUserMoments(id: String?, pageNum: String?): MomentsListBean<MomentBean> {
        return mApi.getOwnerPostFlow(id,pageNum)
    }

    companion object {

        /**
         * This one DataStore key holds the whole history list as JSON for getAllHistory,
         * addToHistory and clearHistory, so renaming it loses any history already stored.
         */
        private const val SEARCH_HISTORY_KEY = "moments_search_history"

    }
}
