/*
 * Retrofit endpoints that add and remove one emotion reaction on a content item; both share one
 * path of four segments and a Service-Ticket-Id header, differing only in HTTP method.
 */
package com.naver.webtoon.comment.data.remote.reaction

import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface ReactionRemoteDataSource {
    /**
     * With a Unit return, Retrofit discards any body and throws HttpException on a non-2xx status.
     */
    @PUT("v2/reaction/{reactionId}/channel/{channelId}/content/{contentId}/emotion/{emotionId}")
    suspend fun putReaction(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("reactionId") reactionId: String,
        @Path("channelId") channelId: String,
        @Path("contentId") contentId: String,
        @Path("emotionId") emotionId: String,
    )

    @DELETE("v2/reaction/{reactionId}/channel/{channelId}/content/{contentId}/emotion/{emotionId}")
    suspend fun deleteReaction(
        @Header("Service-Ticket-Id") serviceTicketId: String,
        @Path("reactionId") reactionId: String,
        @Path("channelId") channelId: String,
        @Path("contentId") contentId: String,
        @Path("emotionId") emotionId: String,
    )
}
