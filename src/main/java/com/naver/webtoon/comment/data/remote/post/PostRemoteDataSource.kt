/*
 * Declares the remote post API as a Retrofit interface. Each suspend method maps to one HTTP
 * endpoint, and a Retrofit instance built elsewhere turns a call into a request and suspends until
 * the reply is converted. Every method takes the Service-Ticket-Id header as its first argument,
 * and nothing here stores it, so the caller must supply it on each call. The pin, unpin and delete
 * calls declare no return type and so yield Unit; every other method returns its model wrapped in
 * ApiResponse. The paged endpoints share the cursor, nextSize and prevSize query parameters.
 */
package com.naver.webtoon.comment.data.remote.post

import com.naver.webtoon.comment.data.network.model.ApiResponse
import com.naver.webtoon.comment.data.remote.post.requestbody.PinPostRequestBody
import com.naver.webtoon.comment.data.remote.post.requestbody.PostRequestBody
import com.naver.webtoon.comment.data.remote.post.response.BestPostListApiModel
import com.naver.webtoon.comment.data.remote.post.response.CategoryActivityCounterListResponse
import com.naver.webtoon.comment.data.remote.post.response.MyPostsResponse
import com.naver.webtoon.comment.data.remote.post.response.PageActivityCounterListResponse
import com.naver.webtoon.comment.data.remote.post.response.PageGroupPostFeedCountListResponse
import com.naver.webtoon.comment.data.remote.post.response.PagePostsResponse
import com.naver.webtoon.comment.data.remote.post.response.PostPreviewsResponse
import com.naver.webtoon.comment.data.remote.post.response.PostReportUmonResponse
import com.naver.webtoon.comment.data.remote.post.response.PostResponse
import com.naver.webtoon.comment.data.remote.post.response.PostTopicFeedResponse
import com.naver.webtoon.comment.data.remote.post.response.PostTopsResponse
import com.naver.webtoon.comment.data.remote.post.response.PostsResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PostRemoteDataSource {

    /**
     * The Kotlin parameter reactionRepresentation is sent under the query key
     * contentRepresentation. Renaming the parameter leaves the wire key unchanged, but editing the
     * annotation string changes the request. With only the required arguments, the query carries
     * pageId plus sectionRepresentation=combined, contentRepresentation=all and sort=newest.
     */
    @GET("v2/posts")
    suspend fun getPagePosts(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Query("pageId") pageId: String,
        @Query("sectionRepresentation") sectionRepresentation: String? = "combined",
        @Query("contentRepresentation") reactionRepresentation: String? = "all",
        @Query("pinRepresentation") pinRepresentation: String? = null,
        @Query("childPreviewCount") childPreviewCount: String? = null,
        @Query("pinType") pinType: String? = null,
        @Query("categoryId") categoryId: String? = null,
        @Query("sort") sort: String? = "newest",
        @Query("offsetPostId") offsetPostId: String? = null,
        @Query("nextSize") nextSize: Int? = null,
        @Query("prevSize") prevSize: Int? = null,
        @Query("cursor") cursor: String? = null,
    ): ApiResponse<PostsResponse>

    /**
     * Unlike getPagePosts, the page id goes in the path rather than the query, and sort defaults
     * to popular. No representation is sent unless one is given, and the result decodes into
     * PagePostsResponse rather than PostsResponse.
     */
    @GET("v1/page/{pageId}/posts/search")
    suspend fun getPagePostSearch(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("pageId") pageId: String,
        @Query("sort") sort: String = "popular",
        @Query("cursor") cursor: String? = null,
        @Query("nextSize") nextSize: Int? = null,
        @Query("prevSize") prevSize: Int? = null,
        @Query("sectionRepresentation") sectionRepresentation: String? = null,
        @Query("contentRepresentation") contentRepresentation: String? = null,
        @Query("pinRepresentation") pinRepresentation: String? = null,
        @Query("categoryId") categoryId: String? = null,
    ): ApiResponse<PagePostsResponse>

    /**
     * count is non-nullable, so it is always sent, as 20 when left out, alongside the optional
     * cursor and size paging values.
     */
    @GET("v1/post-feed/page-group/{pageGroupId}")
    suspend fun getPageGroupPosts(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("pageGroupId") pageGroupId: String,
        @Query("count") count: Int = 20,
        @Query("sectionRepresentation") sectionRepresentation: String? = "combined",
        @Query("contentRepresentation") reactionRepresentation: String? = "all",
        @Query("nextSize") nextSize: Int? = null,
        @Query("prevSize") prevSize: Int? = null,
        @Query("cursor") cursor: String? = null,
    ): ApiResponse<PostTopicFeedResponse>

    /**
     * With defaults, the query is
     * count=15&sectionRepresentation=combined&contentRepresentation=all.
     */
    @GET("v1/page/{pageId}/top-posts")
    suspend fun getPageTopPosts(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("pageId") pageId: String,
        @Query("count") count: Int = 15,
        @Query("sectionRepresentation") sectionRepresentation: String? = "combined",
        @Query("contentRepresentation") reactionRepresentation: String? = "all",
    ): ApiResponse<BestPostListApiModel>

    /**
     * Mirrors getPagePostSearch for a page group, but has no categoryId filter and decodes into
     * PostsResponse.
     */
    @GET("v1/page-group/{pageGroupId}/posts/search")
    suspend fun getPageGroupPostSearch(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("pageGroupId") pageGroupId: String,
        @Query("sort") sort: String = "popular",
        @Query("cursor") cursor: String? = null,
        @Query("nextSize") nextSize: Int? = null,
        @Query("prevSize") prevSize: Int? = null,
        @Query("sectionRepresentation") sectionRepresentation: String? = null,
        @Query("contentRepresentation") contentRepresentation: String? = null,
        @Query("pinRepresentation") pinRepresentation: String? = null,
    ): ApiResponse<PostsResponse>

    /**
     * Same query defaults as getPageTopPosts, addressed by page group id under the post-feed path.
     */
    @GET("v1/post-feed/page-group/{pageGroupId}/top-posts")
    suspend fun getPageGroupTopPosts(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("pageGroupId") pageGroupId: String,
        @Query("count") count: Int = 15,
        @Query("sectionRepresentation") sectionRepresentation: String? = "combined",
        @Query("contentRepresentation") reactionRepresentation: String? = "all",
    ): ApiResponse<BestPostListApiModel>

    /**
     * The two counts are both non-nullable and default to 15, so both are always sent. categoryId,
     * pinRepresentation and pinType appear only when given.
     */
    @GET("v1/page/{pageId}/top-recent-posts")
    suspend fun getPageTopRecentPosts(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("pageId") pageId: String,
        @Query("topCount") topCount: Int = 15,
        @Query("recentTopCount") recentTopCount: Int = 15,
        @Query("categoryId") categoryId: String? = null,
        @Query("pinRepresentation") pinRepresentation: String? = null,
        @Query("pinType") pinType: String? = null,
    ): ApiResponse<PostTopsResponse>

    /**
     * Only sectionRepresentation can be set here; the content representation used by the list
     * endpoints is not sent.
     */
    @GET("v2/post/{postId}")
    suspend fun getPost(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("postId") postId: String,
        @Query("sectionRepresentation") sectionRepresentation: String? = "combined",
    ): ApiResponse<PostResponse>

    /**
     * The pin request body is serialized by the Retrofit converter. Because the method returns
     * Unit, no reply data reaches the caller.
     */
    @POST("v1/page/{pageId}/pin")
    suspend fun postPinPost(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("pageId") pageId: String,
        @Body pinPostRequestBody: PinPostRequestBody,
    )

    /**
     * Sends the new post as the request body and returns the server's PostResponse for it.
     */
    @POST("v2/post")
    suspend fun postPost(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Body postRequestBody: PostRequestBody,
    ): ApiResponse<PostResponse>

    /**
     * The ids travel as one string in a single query parameter. The caller must build that string
     * before calling, because this method does no joining.
     */
    @GET("v1/post-feed/page-groups/activity/count")
    suspend fun getPageGroupActivityCount(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Query("pageGroupIds") pageGroupIds: String,
    ): ApiResponse<PageGroupPostFeedCountListResponse>

    /**
     * Same single-string rule as getPageGroupActivityCount, applied to page ids.
     */
    @GET("v1/pages/activity/count")
    suspend fun getPageActivityCount(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Query("pageIds") pageIds: String,
    ): ApiResponse<PageActivityCounterListResponse>

    /**
     * Same single-string rule, applied to category ids within the page named in the path.
     */
    @GET("v1/page/{pageId}/posts/categories/activity/count")
    suspend fun getCategoryActivityCount(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("pageId") pageId: String,
        @Query("categoryIds") categoryIds: String,
    ): ApiResponse<CategoryActivityCounterListResponse>

    /**
     * The defaults here are upper case (BEST_NEWEST, ALL), while most other endpoints use lower
     * case, so a new value should follow this endpoint's casing. With defaults, the query is
     * count=1&sort=BEST_NEWEST&contentRepresentation=ALL.
     */
    @GET("v1/page/{pageId}/preview-posts")
    suspend fun getPreviewPosts(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("pageId") pageId: String,
        @Query("count") count: Int = 1,
        @Query("sort") sort: String? = "BEST_NEWEST",
        @Query("contentRepresentation") contentRepresentation: String? = "ALL",
    ): ApiResponse<PostPreviewsResponse>

    /**
     * postIds is one pre-built string, like the activity-count ids, and the call returns Unit.
     */
    @DELETE("v1/page/{pageId}/pin")
    suspend fun deletePinPost(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("pageId") pageId: String,
        @Query("postIds") postIds: String,
    )

    /**
     * Returns Unit, so any reply body is discarded.
     */
    @DELETE("v2/post/{postId}")
    suspend fun deletePost(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("postId") postId: String,
    )

    /**
     * Most optionals here have non-null defaults. A call with only the header and page id
     * therefore sends cursorType=FEED_CURSOR, sort=NEWEST, prevSize=0, nextSize=10 and
     * withCursor=false, and adds categoryId and cursor only when they are set. Passing null
     * explicitly for one of these removes it from the URL instead of sending its default.
     */
    @GET("v1/post-feed/page/{pageId}/fan")
    suspend fun getPageFanPosts(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("pageId") pageId: String,
        @Query("categoryId") categoryId: String? = null,
        @Query("cursor") cursor: String? = null,
        @Query("cursorType") cursorType: String? = "FEED_CURSOR",
        @Query("sort") sort: String? = "NEWEST",
        @Query("prevSize") prevSize: Int? = 0,
        @Query("nextSize") nextSize: Int? = 10,
        @Query("withCursor") withCursor: Boolean? = false,
    ): ApiResponse<PostTopicFeedResponse>

    /**
     * No page or post id is sent, so the header is the only per-call input besides paging and
     * sort. withCursor and sort are non-nullable and always present, as false and newest by
     * default.
     */
    @GET("v3/posts/my/comment")
    suspend fun getMyComment(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Query("sectionRepresentation") sectionRepresentation: String? = "combined",
        @Query("nextSize") nextSize: Int? = null,
        @Query("prevSize") prevSize: Int? = null,
        @Query("cursor") cursor: String? = null,
        @Query("withCursor") withCursor: Boolean = false,
        @Query("sort") sort: String = "newest",
    ): ApiResponse<MyPostsResponse>

    /**
     * Fetches report details for one post, keyed only by the postId in the path.
     */
    @GET("v2/post/{postId}/report/umon")
    suspend fun getUmonReportInfo(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("postId") postId: String,
    ): ApiResponse<PostReportUmonResponse>

    /**
     * Takes the same parameters as getPagePosts minus pageId, pinType and childPreviewCount. The
     * post id goes in the path, and sort defaults to oldest instead of newest.
     */
    @GET("v2/post/{postId}/child-posts")
    suspend fun getChildPosts(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("postId") postId: String,
        @Query("sectionRepresentation") sectionRepresentation: String? = "combined",
        @Query("contentRepresentation") reactionRepresentation: String? = "all",
        @Query("pinRepresentation") pinRepresentation: String? = null,
        @Query("categoryId") categoryId: String? = null,
        @Query("sort") sort: String? = "oldest",
        @Query("offsetPostId") offsetPostId: String? = null,
        @Query("nextSize") nextSize: Int? = null,
        @Query("prevSize") prevSize: Int? = null,
        @Query("cursor") cursor: String? = null,
    ): ApiResponse<PostsResponse>
}
