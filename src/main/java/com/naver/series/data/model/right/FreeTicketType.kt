package com.naver.series.data.model.right

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class FreeTicketType {
    DAILY_ISSUE, // 하루에 한 번으로 생성
    HOURLY_FREE // 1시간마다 생성
}
