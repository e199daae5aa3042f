/*
 * Ticket counts, optional maximums, remaining time and an optional popup. The popup type is also
 * Serializable, so the whole state can be serialized.
 */
package com.naver.series.domain.model.freebox.hourlyfree

import java.io.Serializable

data class HourlyFreeState(
    val comicTicketCount: Int,
    val comicTicketMaxCount: Int?,
    val description: String?,
    val novelTicketCount: Int,
    val novelTicketMaxCount: Int?,
    val remainTime: Long,
    val popup: HourlyFreePushPopupMessage?
) : Serializable
