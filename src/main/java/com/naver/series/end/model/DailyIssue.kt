/*
 * Describes a daily ticket issue promotion, with helpers that test its state type on a possibly
 * missing record.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DailyIssue(
    val ticketSequence: Long,
    val issueCount: Int,
    val useType: String,
    val totalDayCount: Int,
    val infoDescription: String?,
    val infoDescriptions: List<String>?,
    val participated: Boolean,
    val issuedDayCount: Int?,
    val stateType: DailyIssueStateType,
)

/**
 * Works on a null receiver: the safe call yields null, which never equals PARTICIPATED, so the
 * result is false.
 */
fun DailyIssue?.isCurrentParticipated() = this?.stateType == DailyIssueStateType.PARTICIPATED

fun DailyIssue?.isParticipatableState() = this?.stateType == DailyIssueStateType.STARTABLE
