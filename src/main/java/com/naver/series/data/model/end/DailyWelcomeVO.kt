/*
 * Holds a ticket sequence, issue count and use type, all non-null, for Moshi and
 * kotlinx.serialization.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class DailyWelcomeVO(
    val ticketSequence: Long,
    val issueCount: Int,
    val useType: String
)
