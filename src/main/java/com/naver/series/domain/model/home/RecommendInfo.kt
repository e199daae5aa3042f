/*
 * Recommendation data for one item; only itemId is required, and the other fields may be null.
 */
package com.naver.series.domain.model.home

data class RecommendInfo(
    val itemId: String,
    val itemType: String?,
    val sessionId: String?,
    val itemNo: String?,
    val airsBypass: String?
)
