package com.naver.series.data.model.network.ticket

import com.squareup.moshi.JsonClass

/**
 * No defaults here, so the adapter below demands all three keys.
 */
@JsonClass(generateAdapter = true)
data class TicketChargeCountResponse(
        /** 대여이용권 */
        val lendTicketCount: Int,
        /** 구매이용권 */
        val buyTicketCount: Int,
        /** 결제 필요한 이용권수 (충전할 이용권수) */
        val totalPassCount: Int
)
