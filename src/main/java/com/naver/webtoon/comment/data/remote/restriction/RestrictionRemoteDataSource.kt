/*
 * Retrofit endpoints for two kinds of restriction: a blind-post list kept under /my, and a
 * write-post block scoped to a page group. Each target is addressed by cuid, and every call needs
 * the Service-Ticket-Id header and returns an ApiResponse wrapper.
 */
package com.naver.webtoon.comment.data.remote.restriction

import com.naver.webtoon.comment.data.network.model.ApiResponse
import com.naver.webtoon.comment.data.remote.restriction.requestbody.BlockWritePostRequestBody
import com.naver.webtoon.comment.data.remote.restriction.response.RestrictionsResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RestrictionRemoteDataSource {
    /**
     * Defaults send size 30 and order DESC; Retrofit leaves a null cursor out of the query string.
     */
    @GET("v1/restriction/type/blind-post/my")
    suspend fun getBlindPosts(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Query("cursor") cursor: String? = null,
        @Query("size") size: Int = 30,
        @Query("order") order: String = "DESC",
    ): ApiResponse<RestrictionsResponse>

    /**
     * POST and DELETE on the same path add and remove the blind entry for one cuid.
     */
    @POST("v1/restriction/type/blind-post/my/target/{cuid}")
    suspend fun postBlindPost(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("cuid") cuid: String,
    ): ApiResponse<Unit>

    @DELETE("v1/restriction/type/blind-post/my/target/{cuid}")
    suspend fun deleteBlindPost(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("cuid") cuid: String,
    ): ApiResponse<Unit>

    /**
     * Unlike its DELETE counterpart, this call also sends a request body holding the source post
     * id.
     */
    @POST("v1/restriction/type/write-post/page-group/{pageGroupId}/target/{cuid}")
    suspend fun postBlockWritePost(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("pageGroupId") pageGroupId: String,
        @Path("cuid") cuid: String,
        @Body blockWritePostRequestBody: BlockWritePostRequestBody,
    ): ApiResponse<Unit>

    @DELETE("v1/restriction/type/write-post/page-group/{pageGroupId}/target/{cuid}")
    suspend fun deleteBlockWritePost(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("pageGroupId") pageGroupId: String,
        @Path("cuid") cuid: String,
    ): ApiResponse<Unit>
}
