/*
 * Describes a welcome ticket by its sequence, issue count and use type.
 */
package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.common.UseType

data class DailyWelcome(
    val ticketSequence: Long,
    val issueCount: Int,
    val useType: UseType
)
