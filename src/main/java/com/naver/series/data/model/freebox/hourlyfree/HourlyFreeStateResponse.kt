/*
 * Carries the hourly free ticket state decoded with kotlinx.serialization: comic and novel ticket
 * counts, optional maximums, a description, the remaining time and an optional popup.
 */
package com.naver.series.data.model.freebox.hourlyfree

import kotlinx.serialization.Serializable

@Serializable
data class HourlyFreeStateResponse(
    val comicTicketCount: Int,
    val comicTicketMaxCount: Int?,
    val description: String?,
    val novelTicketCount: Int,
    val novelTicketMaxCount: Int?,
    val remainTime: Long,
    val popup: HourlyFreePushPopupMessageResponse?,
)
