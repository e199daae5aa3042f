package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 일일 티켓 수령 응답
 * @property issueCount 수령한 티켓 장수
 */
@Keep
@JsonClass(generateAdapter = true)
data class DailyLuckyResponse (
    val issueCount: Int
)
