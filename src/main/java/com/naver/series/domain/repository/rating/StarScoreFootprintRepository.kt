/*
 * Declares a suspending footprint log: adding one entry with a millisecond limit returns a list,
 * and a separate suspending call clears it.
 */
package com.naver.series.domain.repository.rating

import com.naver.series.domain.model.rating.StarScoreFootprint

interface StarScoreFootprintRepository {
    suspend fun addFootprint(
        log: StarScoreFootprint,
        limitMillis: Long,
    ): List<StarScoreFootprint>

    suspend fun clear()
}
