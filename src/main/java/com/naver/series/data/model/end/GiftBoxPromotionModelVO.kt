/*
 * Holds a gift box promotion's ticket sequence, use type, issue count and issued flag.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class GiftBoxPromotionModelVO(
    val ticketSequence: Long,
    val useType: String,
    val issueCount: Int,
    val issued: Boolean,
)
