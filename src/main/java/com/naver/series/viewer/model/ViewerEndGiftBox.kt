package com.naver.series.viewer.model

import com.squareup.moshi.JsonClass

/**
 * 작품 종료 화면 선물상자 모델
 */
@JsonClass(generateAdapter = true)
data class ViewerEndGiftBox(
    val issueCount: Int,
    val issued: Boolean,
    val ticketSequence: Long,
    val useType: String
)
