/*
 * Pairs a fan status string with a score; either one may be null.
 */
package com.naver.webtoon.comment.domain.entity

data class FanScoreEntity(
    val fanStatus: String?,
    val score: Double?
)
