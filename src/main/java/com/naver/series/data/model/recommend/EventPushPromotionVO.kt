/*
 * Promotion state string and issue count, decoded by kotlinx.serialization.
 */
package com.naver.series.data.model.recommend

import kotlinx.serialization.Serializable

@Serializable
data class EventPushPromotionVO(
    val state: String,
    val issueCount: Int
)
