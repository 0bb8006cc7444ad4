/*
 * Declares the Retrofit endpoints for the moments feature, each a suspend function that performs
 * one HTTP call and returns the parsed response bean. Feed endpoints page by a string offset
 * cursor, while list endpoints page by pageNum and pageSize, mostly defaulting to 10 items.
 * Default arguments that read LoginService are evaluated at each call where the caller omits them,
 * so they follow the login state at that moment. Nullable query arguments passed as null are left
 * out of the URL by Retrofit, and several removals are issued as GET requests with query
 * parameters.
 */
package com.selbelia.hrplus.circle.api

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
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.net.NetNullable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MomentApi {

    /**
     * The caller builds the whole request body; the union-token header defaults to
     * LoginService.getTokenSync(), read at call time, so a caller can pass a different token
     * explicitly.
     */
    @POST("file-server/moments/batch/upload")
    suspend fun uploadFiles(
        @Body body: RequestBody,
        @Header("union-token") token: String = LoginService.getTokenSync(),
    ): UploadResultBean

    /**
     * Same body and token rules as uploadFiles, sent to the movie upload path.
     */
    @POST("file-server/moments/movie/batch/upload")
    suspend fun uploadMovieFiles(
        @Body body: RequestBody,
        @Header("union-token") token: String = LoginService.getTokenSync(),
    ): UploadResultBean

    /**
     * With the defaults, getTopics(type, 1) asks for page 1 with pageSize=10; a null type or
     * pageNum is dropped from the query.
     */
    @GET("isany-moments/topic/query-by-page")
    suspend fun getTopics(
        @Query("type") type: Int?,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int? = 10
    ): FollowListBean<TopicBean>

    /**
     * Pages by an offset string instead of page numbers; offset, topicCode and topicName are each
     * sent only when non-null.
     */
    @GET("isany-moments/topic/query-flow")
    suspend fun getTopicFlow(
        @Query("offset") offset: String?,
        @Query("topicCode") topicCode: String?,
        @Query("topicName") topicName: String?,
    ): MomentsListBean<MomentBean>

    @GET("isany-moments/topic/query-by-topic")
    suspend fun getTopic(
        @Query("topicCode") topicCode: String?,
        @Query("topicName") topicName: String?,
    ): TopicBean

    @GET("isany-moments/group/{code}")
    suspend fun getGroup(
        @Path("code") code: String?,
    ): GroupBean

    /**
     * pageSize is a String here and defaults to "1000", so one call requests up to 1000 groups in
     * a single page.
     */
    @GET("isany-moments/group/query-by-page")
    suspend fun getGroupList(
        @Query("type") type: String?,
        @Query("pageSize") pageSize: String? = "1000",
    ): MomentsListBean<GroupBean>

    @GET("isany-moments/group/query-flow")
    suspend fun getGroupFlow(
        @Query("groupCode") groupCode: String?,
        @Query("offset") offset: String?,
    ): MomentsListBean<MomentBean>

    @POST("isany-moments/groupUser/add")
    suspend fun addGroupUser(
        @Body body: GroupReq?,
    ): GroupBean

    /**
     * userId defaults to the logged-in user's id from getUserInfoSync(); when that returns null
     * the userId key is omitted from the request.
     */
    @GET("isany-moments/groupUser/delete")
    suspend fun removeGroup(
        @Query("groupCode") groupCode: String?,
        @Query("userId") userId: String? = LoginService.getUserInfoSync()?.userId,
    ): Boolean

    /**
     * Sends both an offset cursor and a pageStart number; either is omitted when null.
     */
    @GET("isany-moments/hot-post/hot/flow")
    suspend fun getHotPostFlow(
        @Query("offset") offset: String?,
        @Query("pageStart") pageStart: Int?,
    ): MomentsListBean<MomentBean>

    @GET("isany-moments/hot-post/query-list")
    suspend fun getHotPostList(): MomentsMainBean

    @GET("isany-moments/owner/follow/query-flow")
    suspend fun getFollowFlow(
        @Query("offset") offset: String?,
    ): MomentsListBean<MomentBean>

    @GET("isany-moments/owner/post/query-flow")
    suspend fun getOwnerPostFlow(
        @Query("offset") offset: String?,
        @Query("userId") userId: String?,
    ): MomentsListBean<MomentBean>

    @GET("isany-moments/post/query-flow")
    suspend fun getPostFlow(
        @Query("offset") offset: String?,
    ): MomentsListBean<MomentBean>

    @GET("isany-moments/post/{id}")
    suspend fun getMoment(
        @Path("id") id: String?,
    ): MomentBean

    /**
     * The Kotlin parameter id is sent under the query key parPostCode.
     */
    @GET("isany-moments/post/query-by-page")
    suspend fun getRepostList(
        @Query("parPostCode") id: String?,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int? = 10,
    ): MomentsListBean<MomentBean>

    @POST("isany-moments/post/add")
    suspend fun addPost(
        @Body body: PostReq,
    ): MomentBean

    @POST("isany-moments/post/forwarding")
    suspend fun forwardPost(
        @Body body: PostReq,
    ): MomentBean

    /**
     * Sends the post code together with createUserId; the result is the server's boolean reply.
     */
    @GET("isany-moments/post/delete")
    suspend fun deletePost(
        @Query("code") id: String?,
        @Query("createUserId") userId: String?,
    ): Boolean

    @GET("isany-moments/comment/delete")
    suspend fun deleteComment(
        @Query("code") id: String?,
        @Query("createUserId") userId: String?,
    ): Boolean

    @GET("isany-moments/likes/query-by-page")
    suspend fun getLikeList(
        @Query("postCode") id: String?,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int? = 10
    ): MomentsListBean<MomentsLikeBean>

    /**
     * Unlike deletePost, only postCode is sent, with no user id.
     */
    @NetNullable
    @GET("isany-moments/likes/delete")
    suspend fun deleteLike(
        @Query("postCode") id: String?,
    ): Boolean

    @POST("isany-moments/likes/add")
    suspend fun addLike(
        @Body body: LikeReq?,
    ): MomentsLikeBean

    @GET("isany-moments/comment/query-by-post")
    suspend fun getCommentList(
        @Query("postCode") id: String?,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int? = 10
    ): MomentsListBean<CommentBean>

    @POST("isany-moments/comment/add")
    suspend fun addComment(
        @Body body: CommentPostReq,
    ): CommentBean

    /**
     * userId is non-null and always sent; the declared return type allows a null result.
     */
    @GET("isany-moments/owner/user-info")
    suspend fun getMomentUser(
        @Query("userId") userId: String,
    ): MomentUserBean?

    @POST("isany-moments/follow/add")
    suspend fun addFollow(
        @Body follow: FollowBean,
    ): FollowBean

    @GET("isany-moments/follow/delete")
    suspend fun deleteFollow(
        @Query("toUserId") toUserId: String,
    ): Boolean

    /**
     * type and userId are required non-null; only the paging arguments may be null.
     */
    @GET("isany-moments/follow/query-by-page")
    suspend fun getFollows(
        @Query("type") type: String,
        @Query("userId") userId: String,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int? = 10
    ): FollowListBean<FollowBean>

    /**
     * A null search leaves the search key out of the request.
     */
    @GET("isany-moments/post/search")
    suspend fun searchPosts(@Query("search") search: String?): MomentsListBean<MomentBean>

    @GET("isany-moments/post/notice/count")
    suspend fun getNoticeCount(): NoticeCountBean
}
