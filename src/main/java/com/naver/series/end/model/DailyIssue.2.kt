package com.naver.series.end.model

/**
 * A null receiver yields false for both checks, since null never equals an enum constant.
 */
fun DailyIssue?.isCurrentParticipated() = this?.stateType == DailyIssueStateType.PARTICIPATED

fun DailyIssue?.isParticipatableState() = this?.stateType == DailyIssueStateType.STARTABLE
