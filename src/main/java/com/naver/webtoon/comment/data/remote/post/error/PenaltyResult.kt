/*
 * Carries a penalty's start and end values with its code and policy strings.
 */
package com.naver.webtoon.comment.data.remote.post.error

data class PenaltyResult(
    val startDate: Long,
    val endDate: Long,
    val penaltyCode: String,
    val penaltyPolicy: String,
)
