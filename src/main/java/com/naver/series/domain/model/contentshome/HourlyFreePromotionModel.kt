/*
 * Holds comic and novel ticket counts beside their maximums, a description and remaining time.
 */
package com.naver.series.domain.model.contentshome

data class HourlyFreePromotionModel(
        val comicTicketCount: Int,
        val comicTicketMaxCount: Int,
        val description: String,
        val novelTicketCount: Int,
        val novelTicketMaxCount: Int,
        val remainTime: Int
)
