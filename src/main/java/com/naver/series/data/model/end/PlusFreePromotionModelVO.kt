/*
 * Four required, non-null fields that Moshi and kotlinx.serialization can both map to and from
 * JSON.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class PlusFreePromotionModelVO(
    val ticketSequence: Long,
    val useType: String,
    val issueCount: Int,
    val issued: Boolean
)
