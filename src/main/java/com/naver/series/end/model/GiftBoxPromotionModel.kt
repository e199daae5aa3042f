/*
 * Immutable record of one gift box promotion, read from and written to JSON.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GiftBoxPromotionModel(
    val ticketSequence: Long,
    val useType: String,
    val issueCount: Int,
    val issued: Boolean
)
