/*
 * Holds the dailyIssue object's fields and can be decoded by both a Moshi generated adapter and
 * kotlinx.serialization.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * The four nullable fields may hold null.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class DailyIssueVO(
    val ticketSequence : Long,
    val issueCount : Int,
    val useType : String,
    val totalDayCount : Int,
    val infoDescription : String?,
    val infoDescriptions : List<String>?,
    val participated : Boolean,
    val issuedDayCount : Int?,
    val stateType : String
)
