/*
 * Pairs a fan status with a score; both are nullable, so either may be absent.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class FanScoreResponse(
    val fanStatus: String?,
    val score: Double?,
)
