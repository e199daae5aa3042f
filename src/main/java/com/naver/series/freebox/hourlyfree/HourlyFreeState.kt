/*
 * Holds the free-ticket counts, optional maximums, remaining time and optional popup text that
 * JSON supplies.
 */
package com.naver.series.freebox.hourlyfree

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HourlyFreeState(
        val comicTicketCount: Int,
        val comicTicketMaxCount: Int?,
        val description: String?,
        val novelTicketCount: Int,
        val novelTicketMaxCount: Int?,
        val remainTime: Long,
        val grandPopup: HourlyFreePushPopupMessage?
)
