/*
 * Carries two Int numbers, a Long count, a Float average and a Boolean flag, none of them
 * nullable.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StarScoreResult(
        val contentsNo: Int,
        val volumeNo: Int,
        val starScoreParticipationCount: Long,
        val starScoreAverage: Float,
        val joinStarScore: Boolean
)
