/*
 * Pairs a promotion state with an issue count as a plain value holder.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep

@Keep
data class EventPushPromotion(
    val state: EventPushPromotionState,
    val issueCount: Int,
)
