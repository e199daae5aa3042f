/*
 * Star-score summary for one content item, decoded by Moshi's generated adapter; @Keep stops code
 * shrinking from removing it.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StartScoreResult(
    val contentsNo: Int,
    val starScoreParticipationCount: Long,
    val starScoreAverage: Float
)
