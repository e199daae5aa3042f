package com.naver.series.my.model

import androidx.annotation.Keep
import y90.i_2

/**
 * 모음 환불 시 나오는 세부 정보
 */
@Keep
@i_2(generateAdapter = true)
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
