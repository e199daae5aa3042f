/*
 * Declares a Retrofit call that loads one page by id, wrapped in ApiResponse.
 */
package com.naver.webtoon.comment.data.remote.page

import com.naver.webtoon.comment.data.network.model.ApiResponse
import com.naver.webtoon.comment.data.remote.page.response.PageResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface PageRemoteDataSource {

    /**
     * pageId fills the path, and the ticket id is sent as a header.
     */
    @GET("v1/page/{pageId}")
    suspend fun getPage(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("pageId") pageId: String,
    ): ApiResponse<PageResponse>
}
