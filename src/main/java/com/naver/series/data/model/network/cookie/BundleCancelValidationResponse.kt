package com.naver.series.data.model.network.cookie

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Kept from shrinking so the names still match the JSON keys. Only invalidRefundPassCount and
 * refundable may be null or absent.
 */
@Keep
@JsonClass(generateAdapter = true)
data class BundleCancelValidationResponse(
        val composition: String, // 권 수 조합
        val invalidRefundPassCount: Int?,
        val purchaseDate: Long, // 분권 구매 일시 (timestamp)
        val refundPassCount: Int, // 전환가능한 쿠키 개수
        val refundable: Boolean?, // 전환가능 여부
        val title: String, // 작품 제목
        val usePassCount: Int, // 사용한 이용권 쿠키 개수
        val useType: String, // 이용권 타입
        val volumeCount: Int, // 구매한 권 수
        val volumeUnitName: String, // 볼륨 단위 이름
)
