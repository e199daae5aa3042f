package com.naver.series.my.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * @property displayVolumeName 노출 볼륨명
 * @property rightEndDate [Long] 구매 이용일자
 * @property volumeRightDescription 구매 상태 문구
 */
@JsonClass(generateAdapter = true)
@Keep
data class PurchaseVolumeVO(
    val displayVolumeName: String,
    val rightEndDate: Long,
    val volumeRightDescription: String?
)
