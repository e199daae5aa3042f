package com.naver.series.my.cookie.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 환불 가능 수단 모델
 * @property methodName 환불금 종류
 * @property amount 환불금액
 */
@Keep
@JsonClass(generateAdapter = true)
data class RefundableMethod(
    val methodName: String,
    val amount: Int
)
