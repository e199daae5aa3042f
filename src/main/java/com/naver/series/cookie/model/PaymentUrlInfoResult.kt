package com.naver.series.cookie.model

import androidx.annotation.Keep
import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.data.model.braze.BrazeEventEntity
import com.squareup.moshi.JsonClass

/**
 * 예약 번호와 결제 이동 URL 반환 모델
 */

@Keep
@JsonClass(generateAdapter = true)
data class PaymentUrlInfoResult(
        val reservedNo: String,
        val rurl: String,
        val brazeEventList: List<BrazeEventEntity>? = null,
        val appsFlyerEventList: List<AppsFlyerEventVO>? = null
)
