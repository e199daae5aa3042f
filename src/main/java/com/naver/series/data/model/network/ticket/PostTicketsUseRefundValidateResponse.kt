package com.naver.series.data.model.network.ticket

import com.squareup.moshi.JsonClass

/**
 * title, purchaseDate and useType are required; the other four may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class PostTicketsUseRefundValidateResponse(
    /**
     * 상품 이름
     */
    val title: String,
    /**
     * 상품 설명
     */
    val useDescription: String?,
    /**
     * 권 설명
     */
    val volumeDescription: String?,
    /**
     * 대여 가능일
     */
    val lendRightDayCount: Int?,
    /**
     * 구매일
     */
    val purchaseDate: String,
    /**
     * 이용권 타입
     */
    val useType: String,
    /**
     * 권 수
     */
    val volumeCount: Int?,
)
