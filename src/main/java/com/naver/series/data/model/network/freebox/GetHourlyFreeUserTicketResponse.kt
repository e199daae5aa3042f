/*
 * Holds decoded comic and novel ticket counts, optional maximum counts, a remaining time and an
 * optional popup.
 */
package com.naver.series.data.model.network.freebox

import kotlinx.serialization.Serializable

@Serializable
data class GetHourlyFreeUserTicketResponse(
    val comicTicketCount: Int,
    val comicTicketMaxCount: Int?,
    val description: String?,
    val novelTicketCount: Int,
    val novelTicketMaxCount: Int?,
    val remainTime: Long,
    val popup: Popup?
) {
    /**
     * Popup text; when the popup object is present, both title and message are required.
     */
    @Serializable
    data class Popup(
        val title: String,
        val message: String
    )
}
