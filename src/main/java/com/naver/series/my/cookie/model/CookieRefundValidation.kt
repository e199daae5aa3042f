package com.naver.series.my.cookie.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 쿠키 환불 검증 응답
 **/

@JsonClass(generateAdapter = true)
@Keep
data class CookieRefundValidation(
    val title: String,
    val paymentDate: Long,
    val refundAmount: Int,
    val refundableMethod: List<RefundableMethod>
)
