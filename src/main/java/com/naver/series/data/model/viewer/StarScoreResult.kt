package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * 별점 결과 response
 */
@Keep
@JsonClass(generateAdapter = true)
@Serializable
data class StarScoreResult(
    val contentsNo: Int,
    val volumeNo: Int,
    val starScoreParticipationCount: Long, // 별점 등록자
    val starScoreAverage: Float, // 별점 평균
    val joinStarScore: Boolean,
)
