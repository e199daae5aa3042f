/*
 * Copies the star score response for a volume into the domain StarScore model, field by field with
 * no defaults.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.StarScoreResponse
import com.naver.series.domain.model.viewer.StarScore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StarScoreMapper @Inject constructor() : Mapper<StarScoreResponse, StarScore> {
    override fun map(source: StarScoreResponse): StarScore {
        // The participation count, the average and joinStarScore pass through unchanged, so any
        // rounding or null handling is left to the types on either side.
        return StarScore(
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
            starScoreParticipationCount = source.starScoreParticipationCount,
            starScoreAverage = source.starScoreAverage,
            joinStarScore = source.joinStarScore
        )
    }
}
