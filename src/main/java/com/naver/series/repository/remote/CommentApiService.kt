/*
 * Declares the Retrofit endpoints of the comment server for listing, per-user listing, counting,
 * writing, deleting, voting and blocking users. Each reply is wrapped in CommentResponse with an
 * endpoint-specific result type. All but blockUser return a Call that the caller must execute or
 * enqueue. blockUser is a suspend function that returns the raw Response, so checking the HTTP
 * status falls to the caller.
 */
package com.naver.series.repository.remote

import com.naver.series.comment.model.CommentBlockUserResult
import com.naver.series.comment.model.CommentCountResult
import com.naver.series.comment.model.CommentDeleteResult
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.comment.model.CommentResult
import com.naver.series.comment.model.CommentVoteResult
import com.naver.series.comment.model.UserCommentListResult

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommentApiService {

    /**
     * Retrofit leaves null query values out of the URL, so sort, current, moveTo, categoryId and
     * parentCommentNo are optional, and pageSize is sent as 20 unless given.
     */
    @GET("cbox/v2_naver_list_json.json")
    fun getCommentList(
        @Query("ticket") ticket: String,
        @Query("objectId") objectId: String,
        @Query("sort") sort: String?,
        @Query("current") current: Long?,
        @Query("moveTo") moveTo: Long?,
        @Query("categoryId") categoryId: String?,
        @Query("parentCommentNo") parentCommentNo: Long? = null,
        @Query("pageSize") pageSize: Int = 20
    ): Call<CommentResponse<CommentResult>>

    /**
     * page and targetUserIdNo default to null, so a bare call sends only the ticket.
     */
    @GET("cbox/v2_naver_list_per_user_json.json")
    fun getUserComment(
        @Query("ticket") ticket: String,
        @Query("page") page: Int? = null,
        @Query("targetUserIdNo") targetUserIdNo: String? = null
    ): Call<CommentResponse<UserCommentListResult>>

    /**
     * The caller builds the whole request body; nothing here fixes its fields or encoding.
     */
    @POST("cbox/v2_naver_create_json.json")
    fun writeComment(
        @Body body: RequestBody
    ): Call<CommentResponse<CommentResult>>

    /**
     * categoryId may be null, in which case it is left out of the URL.
     */
    @GET("cbox/v2_naver_count_json.json")
    fun getCommentsCount(
        @Query("ticket") ticket: String,
        @Query("objectId") objectId: String,
        @Query("categoryId") categoryId: String?
    ): Call<CommentResponse<CommentCountResult>>

    /**
     * resultType is always sent, as "comment" unless the caller overrides it.
     */
    @DELETE("cbox/v2_naver_delete_json.json")
    fun deleteComment(
        @Query("ticket") ticket: String,
        @Query("objectId") objectId: String,
        @Query("commentNo") commentNo: Long,
        @Query("categoryId") categoryId: String?,
        @Query("resultType") resultType: String = "comment"
    ): Call<CommentResponse<CommentDeleteResult>>

    @POST("cbox/v2_naver_recommend_json.json")
    fun voteComment(
        @Body body: RequestBody
    ): Call<CommentResponse<CommentVoteResult>>

    /**
     * Unlike the other endpoints, this one suspends and returns the Response directly instead of a
     * Call.
     */
    @POST("cbox/v2_naver_user_block_json.json")
    suspend fun blockUser(
        @Body body: RequestBody
    ): Response<CommentResponse<CommentBlockUserResult>>
}
