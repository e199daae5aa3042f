/*
 * Describes one entry in a ticket bundle as six numbers; none is nullable, so the JSON must supply
 * every one of them.
 */
package com.naver.series.my.ticket.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TicketBundleItem(
    val contentsCostTicketSequence: Long,
    val unitPassCount: Int,
    val issueCount: Int,
    val bonusIssueCount: Int,
    val deficientTicketCount: Int,
    val totalPassCount: Int
)
