/*
 * Describes one daily issue ticket: its count, use type, day totals, descriptions, participation
 * and current state.
 */
package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.common.UseType

data class DailyIssue(
    val ticketSequence: Long,
    val issueCount: Int,
    val useType: UseType,
    val totalDayCount: Int,
    val infoDescription: String?,
    val infoDescriptions: List<*>?,
    val participated: Boolean,
    val issuedDayCount: Int?,
    val stateType: DailyIssueStateType
) {
    /**
     * Each check reads only stateType, and participated and issuedDayCount play no part; for any
     * state exactly one of the three checks is true.
     */
    val isStartable: Boolean
        get() = stateType == DailyIssueStateType.STARTABLE

    val isParticipated: Boolean
        get() = stateType == DailyIssueStateType.PARTICIPATED

    val isStopped: Boolean
        get() = stateType == DailyIssueStateType.STOPPED
}
