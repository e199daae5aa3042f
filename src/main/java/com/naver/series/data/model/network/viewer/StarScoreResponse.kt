/*
 * Carries star-score data for one contentsNo and volumeNo pair: the participation count, the
 * average and the joinStarScore flag.
 */
package com.naver.series.data.model.network.viewer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@Keep
@JsonClass(generateAdapter = true)
data class StarScoreResponse(
    val contentsNo: Int,
    val volumeNo: Int,
    val starScoreParticipationCount: Long,
    val starScoreAverage: Float,
    val joinStarScore: Boolean
)
