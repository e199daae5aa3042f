package com.naver.series.my.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 쿠키 관련 API 호출 시 응답 값을 다루는 data class
 */
@Keep
@JsonClass(generateAdapter = true)
data class CookieModel(

    /**
     * 현재 보유한 쿠키수
     */
    val totalPassCount: Int
)
