package com.naver.series.domain.repository.rating

import com.naver.series.domain.model.rating.StarScoreFootprint

interface StarScoreFootprintRepository {
    /**
     * Success carries only Unit, so the caller learns nothing beyond completion or failure.
     */
    suspend fun saveStarScoreFootprint(
        log: StarScoreFootprint,
        limitMillis: Long
    ): Result<Unit>

    suspend fun fetchStarScoreFootprints(): Result<List<StarScoreFootprint>>
}
