/*
 * Records one star-score event: its timestamp, the score, and untyped setting and submit point
 * pairs.
 */
package com.naver.series.domain.model.rating

data class StarScoreFootprint(
        val timestamp: Long,
        val score: Int,
        val scoreSettingPoint: Pair<*, *>,
        val scoreSubmitPoint: Pair<*, *>
)
