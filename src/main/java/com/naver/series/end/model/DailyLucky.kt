package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 일일 티켓 수령 정보
 * @property continuousUseCount 연속 사용 횟수
 * @property issuable 수령 가능 여부
 * @property issued 수령 여부
 */
@Keep
@JsonClass(generateAdapter = true)
data class DailyLucky(
    val referenceTicketSequence: Long,
    val continuousUseCount: Int,
    val issuable: Boolean,
    val issued: Boolean
)
