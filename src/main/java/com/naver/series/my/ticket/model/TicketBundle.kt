/*
 * Holds a ticket bundle: an optional list of items plus three required whole-bundle totals, read
 * through Moshi.
 */
package com.naver.series.my.ticket.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TicketBundle(
    val tickets: List<TicketBundleItem>?,
    val totalIssueCount: Int,
    val totalBonusIssueCount: Int,
    val totalPassCount: Int
)
