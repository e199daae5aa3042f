package com.naver.series.data.model.network.ticket

import com.squareup.moshi.JsonClass

/**
 * Every property is non-null without a default, so the adapter below requires all twelve keys, and
 * a missing or null value fails parsing rather than becoming 0.
 */
@JsonClass(generateAdapter = true)
data class TicketCancelValidationResponse(
        /** 최종 그룹핑된 이용권 충전일 */
        val chargeDate: Long,
        /** 만료된 이용권 */
        val expiredPassCount: Int,
        /** 총 충전이용권 수 (보너스 이용권 포함) */
        val issuedBonusTicketCount: Int,
        /** 총 충전이용권 수 (보너스 이용권 제외) */
        val issuedTicketCount: Int,
        /** 환불할 수 있는 이용권 */
        val refundablePassCount: Int,
        /** 환불 가능한 이용권 수 */
        val refundableTicketCount: Int,
        /** 남은 이용권 수 (보너스 이용권 포함) */
        val restBonusTicketCount: Int,
        /** 남은 이용권 수 (보너스 이용권 제외) */
        val restTicketCount: Int,
        /** 이용권 충전권 title */
        val title: String,
        /** 충전 타입 */
        val useType: String,
        /** 사용된 이용권 */
        val usedPassCount: Int,
        /** 사용한 이용권 수 */
        val usedTicketCount: Int
)
