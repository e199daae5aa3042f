/*
 * Carries a post-report response: the report URL, content and service codes, post body, and the
 * writer's nickname and identifiers.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class PostReportUmonResponse(
    val reportUrl: String,
    val contentTypeCode: String,
    val serviceCode: String,
    val virtualServiceCode: String,
    val contentId: String,
    val body: String,
    val writerNickname: String,
    val maskedWriterId: String,
    val encryptedWriterId: String,
)
