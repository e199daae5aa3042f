package com.naver.series.my.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 모음 환불 시 나오는 세부 정보
 */
@Keep
@JsonClass(generateAdapter = true)
data class MultiRefundDetail(
    val invalidRefundPassCount: Int,
    val invalidRefundTicketCount: Int,
    val refundPassCount: Int,
    val refundTicketCount: Int,
    val usagePassCount: Int,
    val usageTicketCount: Int,
    val usageVolumeCount: Int,
    val usePassCount: Int,
    val useTicketCount: Int,
)
