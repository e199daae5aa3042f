package com.naver.series.viewer.model

import com.naver.series.end.model.DailyFreePromotionModel
import com.squareup.moshi.JsonClass

/**
 * 데일리프리 | 무료이용권 프로모션 응답 모델
 */
@JsonClass(generateAdapter = true)
data class ViewerPromotionsModel(
    // 데일리프리 프로모션
    val dailyFree: DailyFreePromotionModel?,
    // 무료이용권(선물상자)
    val giftBox: ViewerEndGiftBox?
)
