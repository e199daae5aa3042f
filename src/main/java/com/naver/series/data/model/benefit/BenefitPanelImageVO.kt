package com.naver.series.data.model.benefit

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * 베네핏 패널 이미지 정보입니다.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class BenefitPanelImageVO(
    val type: String?,
    val mainImageColor: String?,
    val mainImageUrl: String?,
)
